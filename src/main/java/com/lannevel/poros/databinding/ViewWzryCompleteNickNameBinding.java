/*
 * Binds the view_wzry_complete_nick_name layout, whose root is cast to ConstraintLayout. Both
 * inflate overloads create the layout detached and optionally add it to a parent, then bind finds
 * five children by ID. A missing child stops binding with a NullPointerException that names its
 * resource.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.send_gift.wzry.view.WZRYRecognitionView;

public final class ViewWzryCompleteNickNameBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final WZRYRecognitionView recognitionView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvNotName;

  @NonNull
  public final TextView tvSelectFinish;

  private ViewWzryCompleteNickNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull WZRYRecognitionView recognitionView,
      @NonNull TextView tips, @NonNull TextView tvNotName, @NonNull TextView tvSelectFinish) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.recognitionView = recognitionView;
    this.tips = tips;
    this.tvNotName = tvNotName;
    this.tvSelectFinish = tvSelectFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no LayoutParams from a container until a caller
   * adds it somewhere.
   */
  @NonNull
  public static ViewWzryCompleteNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach set to false lets the parent produce LayoutParams for the
   * root without adding it. addView then attaches it only on request. attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ViewWzryCompleteNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wzry_complete_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWzryCompleteNickNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.recognition_view;
      WZRYRecognitionView recognitionView = ViewBindings.findChildViewById(rootView, id);
      if (recognitionView == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_not_name;
      TextView tvNotName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotName == null) {
        break missingId;
      }

      id = R.id.tv_select_finish;
      TextView tvSelectFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFinish == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not a missing-view message.
      return new ViewWzryCompleteNickNameBinding((ConstraintLayout) rootView, guideLine,
          recognitionView, tips, tvNotName, tvSelectFinish);
    }
    // Names the ID left in id by the failed check. An ID unknown to the resources makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
