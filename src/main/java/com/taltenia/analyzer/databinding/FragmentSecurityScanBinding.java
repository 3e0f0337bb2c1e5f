/*
 * Binds the security scan layout for SecurityScanFragment: llDevice takes one address row per
 * scan, llFinish the finish cards and tvResult the verdict text. The fragment uses the
 * three-argument inflate with its container and false, so the fragment manager, not this class,
 * attaches the root. Binding fails with an exception naming the first required view it can't find.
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

public final class FragmentSecurityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final TextView tvResult;

  private FragmentSecurityScanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDevice, @NonNull LinearLayout llFinish, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.llDevice = llDevice;
    this.llFinish = llFinish;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container is passed for layout params only; attachment happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_security_scan, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityScanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out with id left on that view, so the thrower below
    // names exactly the first one missing.
    missingId: {
      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSecurityScanBinding((LinearLayout) rootView, llDevice, llFinish, tvResult);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
