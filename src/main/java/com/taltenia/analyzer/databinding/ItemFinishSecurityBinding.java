/*
 * Wraps the item_finish_security layout, exposing only its RelativeLayout root through getRoot
 * since no child views are bound. inflate creates the layout and passes the root to bind, which
 * null-checks and casts it.
 */
package com.taltenia.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltenia.analyzer.R;

public final class ItemFinishSecurityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemFinishSecurityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if present, just lends layout params. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_finish_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishSecurityBinding bind(@NonNull View rootView) {
    // Nothing else is verified: no ids are looked up, and the cast below fails unless the root is
    // a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFinishSecurityBinding((RelativeLayout) rootView);
  }
}
