/*
 * Binds the dialog_cp_question_select layout, a TextView, a FrameLayout and an ImageView under a
 * LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up topic,
 * key_layout and close in that order and throws NullPointerException naming the first absent id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCpQuestionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topic;

  @NonNull
  public final FrameLayout keyLayout;

  @NonNull
  public final ImageView close;

  /**
   * Called only from bind, with views it has already checked for null.
   */
  private DialogCpQuestionSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView topic,
      @NonNull FrameLayout keyLayout, @NonNull ImageView close) {
    this.rootView = rootView;
    this.topic = topic;
    this.keyLayout = keyLayout;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpQuestionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpQuestionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root, which bind
    // requires to be a LinearLayout.
    View root = inflater.inflate(R.layout.dialog_cp_question_select, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpQuestionSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.key_layout;
      FrameLayout keyLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyLayout == null) {
        break missingId;
      }

      // The id name close is also used by DialogCpQuestionSelectCpBinding; each lookup searches
      // only its own rootView, so the two do not interfere.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new DialogCpQuestionSelectBinding((LinearLayout) rootView, topic, keyLayout, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
