/*
 * Looks up and holds the accept and cancel text views, the appIcon image and the content and title
 * text of the dialog_privacy_policy_exit_app layout. Inflation and binding follow one path:
 * inflate creates the view tree, then bind checks the five children in order and wraps them with
 * the ConstraintLayout root. A missing child stops the search at once and raises a
 * NullPointerException naming it.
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

import com.bun.miitmdid.R;

public final class DialogPrivacyPolicyExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private DialogPrivacyPolicyExitAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accept, @NonNull ImageView appIcon, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.appIcon = appIcon;
    this.cancel = cancel;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_policy_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyExitAppBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so after a break the id names the view that was
    // absent. For example, with accept found and appIcon missing, the error names the appIcon id
    // and cancel, content and title are never looked up.
    missingId: {
      id = 2131361819;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = 2131361951;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = 2131362368;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new DialogPrivacyPolicyExitAppBinding((ConstraintLayout) rootView, accept, appIcon,
          cancel, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
