/*
 * Binds the union contribution offline-notice dialog: a ConstraintLayout holding a background
 * image, a close text view and a content text view. inflate builds the tree from
 * R.layout.dialog_union_contribute_offline and passes it to bind. bind checks each id in turn and
 * constructs the binding only when all three are found, and getRoot exposes the outer layout.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogUnionContributeOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgOfflineNotice;

  /**
   * Declared as AppCompatTextView, so the close_tv element must be that class or a subclass; a
   * plain TextView there would make the lookup throw ClassCastException rather than return null.
   */
  @NonNull
  public final AppCompatTextView closeTv;

  @NonNull
  public final TextView offlineNoticeContent;

  private DialogUnionContributeOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgOfflineNotice, @NonNull AppCompatTextView closeTv,
      @NonNull TextView offlineNoticeContent) {
    this.rootView = rootView;
    this.bgOfflineNotice = bgOfflineNotice;
    this.closeTv = closeTv;
    this.offlineNoticeContent = offlineNoticeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnionContributeOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnionContributeOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout params here; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_union_contribute_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnionContributeOfflineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // The three lookups run in field order, so with both close_tv and offline_notice_content
    // missing, close_tv is the id named in the error.
    missingId: {
      id = R.id.bg_offline_notice;
      ImageView bgOfflineNotice = ViewBindings.findChildViewById(rootView, id);
      if (bgOfflineNotice == null) {
        break missingId;
      }

      id = R.id.close_tv;
      AppCompatTextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.offline_notice_content;
      TextView offlineNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (offlineNoticeContent == null) {
        break missingId;
      }

      return new DialogUnionContributeOfflineBinding((ConstraintLayout) rootView, bgOfflineNotice,
          closeTv, offlineNoticeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
