/*
 * Holds typed references to the views of the fragment_wifi layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through an inflate overload, which hands
 * the new root to bind, or calls bind on a view it already inflated. bind looks up each required
 * child by id in a fixed order. It builds the holder only when all fourteen are found, and
 * otherwise throws naming the first absent id. Every reference is final and set once in the
 * constructor.
 */
package com.taltenia.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.ads.ad.NativeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltenia.analyzer.R;

public final class FragmentWifiBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupHasKeyWifiList;

  @NonNull
  public final LinearLayout groupNoGps;

  @NonNull
  public final NestedScrollView groupWifiList;

  @NonNull
  public final LinearLayout itemOpenWifi;

  @NonNull
  public final NativeView nativeAdView;

  @NonNull
  public final RecyclerView reHasKeyWifi;

  @NonNull
  public final RecyclerView reSampleWifi;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final TextView tvNoPermission;

  @NonNull
  public final TextView tvOpenGps;

  @NonNull
  public final TextView tvPhoneSpeed;

  @NonNull
  public final TextView tvSecurity;

  /**
   * Private, so instances come only from bind, which passes a view it actually found for every
   * argument.
   */
  private FragmentWifiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupHasKeyWifiList, @NonNull LinearLayout groupNoGps,
      @NonNull NestedScrollView groupWifiList, @NonNull LinearLayout itemOpenWifi,
      @NonNull NativeView nativeAdView, @NonNull RecyclerView reHasKeyWifi,
      @NonNull RecyclerView reSampleWifi, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvClean, @NonNull TextView tvNetSpeed, @NonNull TextView tvNoPermission,
      @NonNull TextView tvOpenGps, @NonNull TextView tvPhoneSpeed, @NonNull TextView tvSecurity) {
    this.rootView = rootView;
    this.groupHasKeyWifiList = groupHasKeyWifiList;
    this.groupNoGps = groupNoGps;
    this.groupWifiList = groupWifiList;
    this.itemOpenWifi = itemOpenWifi;
    this.nativeAdView = nativeAdView;
    this.reHasKeyWifi = reHasKeyWifi;
    this.reSampleWifi = reSampleWifi;
    this.refreshLayout = refreshLayout;
    this.tvClean = tvClean;
    this.tvNetSpeed = tvNetSpeed;
    this.tvNoPermission = tvNoPermission;
    this.tvOpenGps = tvOpenGps;
    this.tvPhoneSpeed = tvPhoneSpeed;
    this.tvSecurity = tvSecurity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is always left to the explicit addView below, which is why false is given here and
    // the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_wifi, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWifiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching. On the first null, break jumps past the return
    // to the error path with id still naming that view. For example, if tv_clean and tv_security
    // were both absent, the check order means tv_clean is the one reported.
    missingId: {
      id = R.id.group_has_key_wifi_list;
      LinearLayout groupHasKeyWifiList = ViewBindings.findChildViewById(rootView, id);
      if (groupHasKeyWifiList == null) {
        break missingId;
      }

      id = R.id.group_no_gps;
      LinearLayout groupNoGps = ViewBindings.findChildViewById(rootView, id);
      if (groupNoGps == null) {
        break missingId;
      }

      id = R.id.group_wifi_list;
      NestedScrollView groupWifiList = ViewBindings.findChildViewById(rootView, id);
      if (groupWifiList == null) {
        break missingId;
      }

      id = R.id.item_open_wifi;
      LinearLayout itemOpenWifi = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenWifi == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.re_has_key_wifi;
      RecyclerView reHasKeyWifi = ViewBindings.findChildViewById(rootView, id);
      if (reHasKeyWifi == null) {
        break missingId;
      }

      id = R.id.re_sample_wifi;
      RecyclerView reSampleWifi = ViewBindings.findChildViewById(rootView, id);
      if (reSampleWifi == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_net_speed;
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_no_permission;
      TextView tvNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermission == null) {
        break missingId;
      }

      id = R.id.tv_open_gps;
      TextView tvOpenGps = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenGps == null) {
        break missingId;
      }

      id = R.id.tv_phone_speed;
      TextView tvPhoneSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSpeed == null) {
        break missingId;
      }

      id = R.id.tv_security;
      TextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentWifiBinding((LinearLayout) rootView, groupHasKeyWifiList, groupNoGps,
          groupWifiList, itemOpenWifi, nativeAdView, reHasKeyWifi, reSampleWifi, refreshLayout,
          tvClean, tvNetSpeed, tvNoPermission, tvOpenGps, tvPhoneSpeed, tvSecurity);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id therefore fails at bind time rather than on first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
