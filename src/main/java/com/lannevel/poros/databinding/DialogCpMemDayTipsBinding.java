/*
 * Binds the five required views of the dialog_cp_mem_day_tips layout, one ImageView and four
 * TextViews, to public final fields on a LinearLayout root. inflate produces the root and passes
 * it to bind. bind checks each id in order and throws NullPointerException naming the first
 * missing one, so it never returns a partial binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCpMemDayTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ImageView ivMemDayIcon;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnCancel;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DialogCpMemDayTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvSubTitle, @NonNull ImageView ivMemDayIcon, @NonNull TextView btnNext,
      @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.ivMemDayIcon = ivMemDayIcon;
    this.btnNext = btnNext;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpMemDayTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpMemDayTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only shapes layout params; attachToRoot is false, so inflate
    // returns the layout root itself.
    View root = inflater.inflate(R.layout.dialog_cp_mem_day_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpMemDayTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_title, tv_sub_title, iv_mem_day_icon, btn_next, btn_cancel; if both btn_next
    // and btn_cancel are missing, the error reports btn_next.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.iv_mem_day_icon;
      // findChildViewById is generic, so the ImageView type comes from this declaration; a view of
      // another class under this id fails with ClassCastException.
      ImageView ivMemDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMemDayIcon == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new DialogCpMemDayTipsBinding((LinearLayout) rootView, tvTitle, tvSubTitle,
          ivMemDayIcon, btnNext, btnCancel);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
