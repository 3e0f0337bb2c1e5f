/*
 * Wraps the item_finish_clean layout, which exposes no child views, only its RelativeLayout root
 * through getRoot. inflate builds the layout and hands the root to bind, which only checks and
 * casts it.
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

public final class ItemFinishCleanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemFinishCleanBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_finish_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishCleanBinding bind(@NonNull View rootView) {
    // With no child ids to find, the only checks are this null test and the cast below, which
    // needs a RelativeLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFinishCleanBinding((RelativeLayout) rootView);
  }
}
