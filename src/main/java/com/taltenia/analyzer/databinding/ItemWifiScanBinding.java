/*
 * Gives typed access to the four child views of the item_wifi_scan layout: two images and two text
 * labels. inflate produces the layout and forwards the root to bind. bind finds each child in turn
 * and builds the holder only if all are present. Otherwise it throws with the resource name of the
 * first missing id.
 */
package com.taltenia.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.analyzer.R;

public final class ItemWifiScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgKey;

  @NonNull
  public final ImageView imgSignal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWifiState;

  /**
   * Reached only from bind, so every field is non-null.
   */
  private ItemWifiScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgKey,
      @NonNull ImageView imgSignal, @NonNull TextView tvName, @NonNull TextView tvWifiState) {
    this.rootView = rootView;
    this.imgKey = imgKey;
    this.imgSignal = imgSignal;
    this.tvName = tvName;
    this.tvWifiState = tvWifiState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is added at most once, by the addView below. That call
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_wifi_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiScanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is img_key, img_signal, tv_name, tv_wifi_state. If tv_name and tv_wifi_state were both
    // missing, break leaves with id equal to tv_name, so only that one is reported.
    missingId: {
      id = R.id.img_key;
      ImageView imgKey = ViewBindings.findChildViewById(rootView, id);
      if (imgKey == null) {
        break missingId;
      }

      id = R.id.img_signal;
      ImageView imgSignal = ViewBindings.findChildViewById(rootView, id);
      if (imgSignal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_state;
      TextView tvWifiState = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiState == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires a LinearLayout root.
      return new ItemWifiScanBinding((LinearLayout) rootView, imgKey, imgSignal, tvName,
          tvWifiState);
    }
    // Turns the numeric id into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
