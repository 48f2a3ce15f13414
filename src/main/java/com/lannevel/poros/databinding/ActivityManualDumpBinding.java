/*
 * Binds the manual dump screen's layout, a LinearLayout root with four required TextViews, to a
 * final object built only through bind. The inflate overloads produce the tree and call bind,
 * which checks the four children in a fixed order and throws at the first one it cannot find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityManualDumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hprofPath;

  @NonNull
  public final TextView leakActivity;

  @NonNull
  public final TextView leakProcess;

  @NonNull
  public final TextView referenceChain;

  private ActivityManualDumpBinding(@NonNull LinearLayout rootView, @NonNull TextView hprofPath,
      @NonNull TextView leakActivity, @NonNull TextView leakProcess,
      @NonNull TextView referenceChain) {
    this.rootView = rootView;
    this.hprofPath = hprofPath;
    this.leakActivity = leakActivity;
    this.leakProcess = leakProcess;
    this.referenceChain = referenceChain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualDumpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // container; use the three-argument form when that matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualDumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manual_dump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualDumpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.hprof_path;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup, so such a root fails here on hprof_path.
      TextView hprofPath = ViewBindings.findChildViewById(rootView, id);
      if (hprofPath == null) {
        break missingId;
      }

      id = R.id.leak_activity;
      TextView leakActivity = ViewBindings.findChildViewById(rootView, id);
      if (leakActivity == null) {
        break missingId;
      }

      id = R.id.leak_process;
      TextView leakProcess = ViewBindings.findChildViewById(rootView, id);
      if (leakProcess == null) {
        break missingId;
      }

      id = R.id.reference_chain;
      TextView referenceChain = ViewBindings.findChildViewById(rootView, id);
      if (referenceChain == null) {
        break missingId;
      }

      return new ActivityManualDumpBinding((LinearLayout) rootView, hprofPath, leakActivity,
          leakProcess, referenceChain);
    }
    // Builds the message from the last ID tried; getResourceName gives a package:type/entry name,
    // such as one ending in id/leak_process when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
