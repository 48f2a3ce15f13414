/*
 * Holds the root LinearLayout and two TextViews of the family_golden_template_notice_view layout.
 * Either inflate overload creates the tree and passes it to bind. bind checks noticeBtnView and
 * then noticeTextView, and throws on the first one that is missing. Instances exist only through
 * bind, so both fields are always non-null.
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

public final class FamilyGoldenTemplateNoticeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeBtnView;

  @NonNull
  public final TextView noticeTextView;

  private FamilyGoldenTemplateNoticeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeBtnView, @NonNull TextView noticeTextView) {
    this.rootView = rootView;
    this.noticeBtnView = noticeBtnView;
    this.noticeTextView = noticeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyGoldenTemplateNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyGoldenTemplateNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching is done separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.family_golden_template_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyGoldenTemplateNoticeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      // The order of these checks decides which id the error names when both views are absent:
      // noticeBtnView is reported first.
      id = R.id.noticeBtnView;
      TextView noticeBtnView = ViewBindings.findChildViewById(rootView, id);
      if (noticeBtnView == null) {
        break missingId;
      }

      id = R.id.noticeTextView;
      TextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FamilyGoldenTemplateNoticeViewBinding((LinearLayout) rootView, noticeBtnView,
          noticeTextView);
    }
    // id still holds the failed lookup, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
