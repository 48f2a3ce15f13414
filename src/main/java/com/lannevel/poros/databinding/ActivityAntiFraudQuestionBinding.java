/*
 * Binds the four required children of the activity_anti_fraud_question layout, whose root is a
 * ConstraintLayout. inflate passes the new root to bind, which checks img_back, text_title,
 * title_layout and view_content in that order. If one is absent, bind throws an exception naming
 * the first one not found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.ui.dialog.CustomViewPager;

public final class ActivityAntiFraudQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Typed as the app's CustomViewPager, so the view with id view_content must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomViewPager viewContent;

  private ActivityAntiFraudQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull TextView textTitle,
      @NonNull RelativeLayout titleLayout, @NonNull CustomViewPager viewContent) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.textTitle = textTitle;
    this.titleLayout = titleLayout;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntiFraudQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntiFraudQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so LayoutParams come from parent without attaching. When
    // attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_anti_fraud_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntiFraudQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If text_title and view_content are both missing, the exception names text_title, because the
    // lookups stop at the first failure.
    missingId: {
      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_content;
      CustomViewPager viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new ActivityAntiFraudQuestionBinding((ConstraintLayout) rootView, imgBack, textTitle,
          titleLayout, viewContent);
    }
    // Resolves the last id tried, which is the one that failed, to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
