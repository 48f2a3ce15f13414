/*
 * Binds the appraise_item_view layout, whose root is itself the only view the binding exposes.
 * There is no ID lookup, so bind cannot report a missing view; it fails only on a null root or on
 * a root that is not an AppCompatTextView.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class AppraiseItemViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same object as rootView, so getRoot and textView return one view.
   */
  @NonNull
  public final AppCompatTextView textView;

  private AppraiseItemViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppraiseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppraiseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appraise_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppraiseItemViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup touches rootView before the cast. Casting null succeeds
    // in Java, so without this check null would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new AppraiseItemViewBinding((AppCompatTextView) rootView, textView);
  }
}
