/*
 * Gives typed access to the views of the dialog_light_up_announcel layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up the confirm text, the
 * content LinearLayout and the title under the root, then either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLightUpAnnouncelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, and each view passed in has already
   * passed bind's null check.
   */
  private DialogLightUpAnnouncelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmTv, @NonNull LinearLayout llContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.llContent = llContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLightUpAnnouncelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLightUpAnnouncelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. This keeps
    // root as the layout's own root for bind. A true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.dialog_light_up_announcel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLightUpAnnouncelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it holds the id that came back null.
    // Checks run confirm, ll_content, then title, and only the first absent view is reported: if
    // ll_content and title are both missing, the message names ll_content.
    missingId: {
      id = 2131362639;
      TextView confirmTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogLightUpAnnouncelBinding((ConstraintLayout) rootView, confirmTv, llContent,
          title);
    }
    // Turns the numeric id into its resource name so the exception text names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
