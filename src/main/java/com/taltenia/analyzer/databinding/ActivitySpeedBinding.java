/*
 * Provides typed views for the speed screen: the start button, llFinish for the follow-up cards
 * and tvResult for the summary. SpeedActivity inflates it once and passes llFinish to
 * showFinishCards. Both inflate overloads hand bind the layout root, and bind returns a binding
 * only when every required id is found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltenia.analyzer.R;

public final class ActivitySpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSpeed;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final TextView tvResult;

  private ActivitySpeedBinding(@NonNull LinearLayout rootView, @NonNull Button btSpeed,
      @NonNull LinearLayout llFinish, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btSpeed = btSpeed;
    this.llFinish = llFinish;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always unattached at inflation, so bind sees the layout root whether or not a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_speed, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break leaves id on the first one missing; if bt_speed and
    // tv_result are both absent, the error names bt_speed.
    missingId: {
      id = R.id.bt_speed;
      Button btSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btSpeed == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast.
      return new ActivitySpeedBinding((LinearLayout) rootView, btSpeed, llFinish, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
