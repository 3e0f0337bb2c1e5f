/*
 * Holds final references to the four child views of the item_app_cache layout, so each inflated
 * copy's checkbox, icon and two labels can be reached directly. inflate creates the layout and
 * passes its root to bind. bind finds the children in a fixed order and throws on the first one
 * missing.
 */
package com.taltenia.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.analyzer.R;

public final class ItemAppCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBt;

  @NonNull
  public final ImageView imgCacheIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * Only bind calls this, and only after each child has been found.
   */
  private ItemAppCacheBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBt,
      @NonNull ImageView imgCacheIcon, @NonNull TextView tvAppName, @NonNull TextView tvCacheSize) {
    this.rootView = rootView;
    this.checkBt = checkBt;
    this.imgCacheIcon = imgCacheIcon;
    this.tvAppName = tvAppName;
    this.tvCacheSize = tvCacheSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params. When attachToParent is
    // true, parent must be non-null and receives the root through the addView below.
    View root = inflater.inflate(R.layout.item_app_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppCacheBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run check_bt, img_cache_icon, tv_app_name, then tv_cache_size. If img_cache_icon is
    // missing, id still holds it when break leaves the block, so the message names img_cache_icon
    // and the later two are never searched.
    missingId: {
      id = R.id.check_bt;
      CheckBox checkBt = ViewBindings.findChildViewById(rootView, id);
      if (checkBt == null) {
        break missingId;
      }

      id = R.id.img_cache_icon;
      ImageView imgCacheIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCacheIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemAppCacheBinding((LinearLayout) rootView, checkBt, imgCacheIcon, tvAppName,
          tvCacheSize);
    }
    // Resolves the stored id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
