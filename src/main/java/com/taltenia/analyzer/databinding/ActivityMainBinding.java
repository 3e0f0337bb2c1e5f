/*
 * Binds the main layout and exposes its three text views, searchWifi, tvMine and tvVpn, as final
 * fields. The inflate overloads create the views and hand the layout root to bind, which checks
 * each id in turn and either builds the binding or fails on the first id it can't find.
 */
package com.taltenia.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.analyzer.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchWifi;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvVpn;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView searchWifi,
      @NonNull TextView tvMine, @NonNull TextView tvVpn) {
    this.rootView = rootView;
    this.searchWifi = searchWifi;
    this.tvMine = tvMine;
    this.tvVpn = tvVpn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing, leaving the caller to place the root, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned view is the layout root; when asked, the root is
    // added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks to the error path with id still set to the view
    // that was not found, so one throw serves all three checks.
    missingId: {
      id = R.id.search_wifi;
      TextView searchWifi = ViewBindings.findChildViewById(rootView, id);
      if (searchWifi == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_vpn;
      TextView tvVpn = ViewBindings.findChildViewById(rootView, id);
      if (tvVpn == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast holds only for a LinearLayout root.
      return new ActivityMainBinding((LinearLayout) rootView, searchWifi, tvMine, tvVpn);
    }
    // The message names the full resource, e.g. package:id/tv_vpn when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
