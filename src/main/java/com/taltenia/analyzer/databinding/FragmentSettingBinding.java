/*
 * Binds the settings layout, exposing an image view and four text views as final fields. As in the
 * other bindings, inflation never attaches directly, bind looks up imgCleanCache, itemNetwork,
 * itemSpeed, itemVpn and tvPrivacy in that order, and the first one missing aborts with an
 * exception that names it.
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

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCleanCache;

  @NonNull
  public final TextView itemNetwork;

  @NonNull
  public final TextView itemSpeed;

  @NonNull
  public final TextView itemVpn;

  @NonNull
  public final TextView tvPrivacy;

  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCleanCache,
      @NonNull TextView itemNetwork, @NonNull TextView itemSpeed, @NonNull TextView itemVpn,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.imgCleanCache = imgCleanCache;
    this.itemNetwork = itemNetwork;
    this.itemSpeed = itemSpeed;
    this.itemVpn = itemVpn;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is always the layout root, then adds it to parent when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id the error names when several are missing: with both
      // img_clean_cache and tv_privacy absent, the message names img_clean_cache.
      id = R.id.img_clean_cache;
      ImageView imgCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (imgCleanCache == null) {
        break missingId;
      }

      id = R.id.item_network;
      TextView itemNetwork = ViewBindings.findChildViewById(rootView, id);
      if (itemNetwork == null) {
        break missingId;
      }

      id = R.id.item_speed;
      TextView itemSpeed = ViewBindings.findChildViewById(rootView, id);
      if (itemSpeed == null) {
        break missingId;
      }

      id = R.id.item_vpn;
      TextView itemVpn = ViewBindings.findChildViewById(rootView, id);
      if (itemVpn == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the root must be a LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, imgCleanCache, itemNetwork,
          itemSpeed, itemVpn, tvPrivacy);
    }
    // id still holds the failed lookup here, since no later assignment runs after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
