/*
 * Binds the dialog_anti_fraud_question_finish layout to typed fields so callers can reach its six
 * named children without repeated lookups. Callers reach bind through either inflate overload, or
 * call bind directly on a root they already hold. bind resolves the children in a fixed order and
 * builds the binding only when all six are found, so an instance never holds a null field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogAntiFraudQuestionFinishBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which the ViewBinding interface requires. bind casts
   * the given root to ConstraintLayout, so a layout whose root is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView iconCongratulation;

  @NonNull
  public final ImageView iconValue;

  @NonNull
  public final TextView textCongratulation;

  @NonNull
  public final TextView textCpValue;

  @NonNull
  public final View viewBg;

  /**
   * Private, so the only way to construct one is through bind, which has already checked every
   * child.
   */
  private DialogAntiFraudQuestionFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull ImageView iconCongratulation,
      @NonNull ImageView iconValue, @NonNull TextView textCongratulation,
      @NonNull TextView textCpValue, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.iconCongratulation = iconCongratulation;
    this.iconValue = iconValue;
    this.textCongratulation = textCongratulation;
    this.textCpValue = textCpValue;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAntiFraudQuestionFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so
    // whoever later adds the root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAntiFraudQuestionFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from it, while attach false makes inflate
    // return the root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_anti_fraud_question_finish, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntiFraudQuestionFinishBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.icon_congratulation;
      ImageView iconCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (iconCongratulation == null) {
        break missingId;
      }

      id = R.id.icon_value;
      ImageView iconValue = ViewBindings.findChildViewById(rootView, id);
      if (iconValue == null) {
        break missingId;
      }

      id = R.id.text_congratulation;
      TextView textCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (textCongratulation == null) {
        break missingId;
      }

      id = R.id.text_cp_value;
      TextView textCpValue = ViewBindings.findChildViewById(rootView, id);
      if (textCpValue == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every argument is non-null.
      return new DialogAntiFraudQuestionFinishBinding((ConstraintLayout) rootView, btnSubmit,
          iconCongratulation, iconValue, textCongratulation, textCpValue, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
