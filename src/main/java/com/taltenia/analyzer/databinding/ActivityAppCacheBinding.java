/*
 * Gives typed access to the cache-cleaning screen's layout: inflate builds the view tree, bind
 * looks up each required child by id, and the private constructor keeps the root and four children
 * as final fields. AppCacheActivity inflates it once in onCreate, then uses the button, the list,
 * the result text and llFinish, where showFinishCards puts its cards. A required id absent from
 * the layout stops binding with an exception.
 */
package com.taltenia.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.analyzer.R;

public final class ActivityAppCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btClean;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final RecyclerView reAppCache;

  @NonNull
  public final TextView tvResult;

  private ActivityAppCacheBinding(@NonNull LinearLayout rootView, @NonNull Button btClean,
      @NonNull LinearLayout llFinish, @NonNull RecyclerView reAppCache,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btClean = btClean;
    this.llFinish = llFinish;
    this.reAppCache = reAppCache;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout params from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand, so bind gets the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_app_cache, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppCacheBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; every break leaves it on the first missing view, which the
    // shared error below names.
    int id;
    missingId: {
      id = R.id.bt_clean;
      Button btClean = ViewBindings.findChildViewById(rootView, id);
      if (btClean == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.re_app_cache;
      RecyclerView reAppCache = ViewBindings.findChildViewById(rootView, id);
      if (reAppCache == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityAppCacheBinding((LinearLayout) rootView, btClean, llFinish, reAppCache,
          tvResult);
    }
    // getResourceName gives the full name, such as package:id/tv_result, which the message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
