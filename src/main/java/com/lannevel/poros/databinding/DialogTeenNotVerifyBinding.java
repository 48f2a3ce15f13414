/*
 * Binds the teen not-verified dialog, whose root is a ConstraintLayout holding four text views.
 * bind resolves each child from a literal integer id rather than an R.id field, in the order
 * cancel, content, title, to-verify. It builds the binding only when all four are present, and
 * inflate feeds the freshly inflated tree into the same bind.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogTeenNotVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToVerify;

  private DialogTeenNotVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvToVerify) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvToVerify = tvToVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenNotVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenNotVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment is done by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_teen_not_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenNotVerifyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each literal must equal the id of the matching element in the inflated layout; a mismatch
      // makes the lookup return null and sends control to the error path.
      id = 2131367457;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131367508;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131368037;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131368051;
      TextView tvToVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvToVerify == null) {
        break missingId;
      }

      return new DialogTeenNotVerifyBinding((ConstraintLayout) rootView, tvCancel, tvContent,
          tvTitle, tvToVerify);
    }
    // A name is produced only when the literal is a known resource; an id absent from the resource
    // table makes getResourceName throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
