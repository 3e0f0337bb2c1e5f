/*
 * Wraps the item_finish_speed layout and exposes only its RelativeLayout root via getRoot, binding
 * no child views. inflate builds the layout and hands the root to bind, which null-checks and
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

public final class ItemFinishSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemFinishSpeedBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is used only for layout params. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_finish_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishSpeedBinding bind(@NonNull View rootView) {
    // Besides this check, the only requirement is that the root be a RelativeLayout, or the cast
    // below throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFinishSpeedBinding((RelativeLayout) rootView);
  }
}
