/*
 * Gives typed access to the seven required children of the voice_task_intro_dialog layout, whose
 * root must be a ConstraintLayout. The inflate overloads expand the layout and pass the root to
 * bind. bind looks each child up by ID and stops at the first one that is absent, throwing with
 * its resource name. Otherwise it passes every view to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class VoiceTaskIntroDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameDescBtn;

  @NonNull
  public final LinearLayout headerLl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvBottomWarn;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so every instance comes from bind, which passes a view only after checking that it is
   * non-null.
   */
  private VoiceTaskIntroDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gameDescBtn, @NonNull LinearLayout headerLl, @NonNull RecyclerView rv,
      @NonNull TextView taskTitle, @NonNull TextView titleTv, @NonNull TextView tvBottomWarn,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.gameDescBtn = gameDescBtn;
    this.headerLl = headerLl;
    this.rv = rv;
    this.taskTitle = taskTitle;
    this.titleTv = titleTv;
    this.tvBottomWarn = tvBottomWarn;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can reach the
   * root's layout API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceTaskIntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the
    // layout_ attributes on the root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceTaskIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_task_intro_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceTaskIntroDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, from game_desc_btn through tv_confirm, and the first null
    // wins. For example, if both title_tv and tv_confirm were absent, id would still hold title_tv
    // when the break happens, so only that name reaches the exception.
    missingId: {
      id = R.id.game_desc_btn;
      TextView gameDescBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameDescBtn == null) {
        break missingId;
      }

      id = R.id.header_ll;
      LinearLayout headerLl = ViewBindings.findChildViewById(rootView, id);
      if (headerLl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_bottom_warn;
      TextView tvBottomWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomWarn == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new VoiceTaskIntroDialogBinding((ConstraintLayout) rootView, gameDescBtn, headerLl, rv,
          taskTitle, titleTv, tvBottomWarn, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
