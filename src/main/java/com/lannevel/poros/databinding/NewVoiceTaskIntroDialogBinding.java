/*
 * Binds the new_voice_task_intro_dialog layout. Its ConstraintLayout root holds four TextViews, a
 * plain View with id line and a RecyclerView. inflate turns the layout resource into a tree and
 * passes its root to bind. bind resolves the six children by id in declaration order and builds
 * the binding only when every one is found. Otherwise it throws NullPointerException whose message
 * carries the full resource name of the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class NewVoiceTaskIntroDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameDescBtn;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView tvBottomWarn;

  @NonNull
  public final TextView tvConfirm;

  private NewVoiceTaskIntroDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gameDescBtn, @NonNull View line, @NonNull RecyclerView rv,
      @NonNull TextView taskTitle, @NonNull TextView tvBottomWarn, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.gameDescBtn = gameDescBtn;
    this.line = line;
    this.rv = rv;
    this.taskTitle = taskTitle;
    this.tvBottomWarn = tvBottomWarn;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVoiceTaskIntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVoiceTaskIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params from it while staying unattached until
    // the explicit addView.
    View root = inflater.inflate(R.layout.new_voice_task_intro_dialog, parent, false);
    // Only when attachToParent is true is parent dereferenced, so a null parent then throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVoiceTaskIntroDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups stop at the first miss, and id keeps the last id tried. If game_desc_btn, line and
      // rv are present but task_title is not, the message names task_title and the last two ids
      // are never checked.
      id = R.id.game_desc_btn;
      TextView gameDescBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameDescBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // The root is cast because findChildViewById never returns rootView itself; a root of
      // another type throws ClassCastException.
      return new NewVoiceTaskIntroDialogBinding((ConstraintLayout) rootView, gameDescBtn, line, rv,
          taskTitle, tvBottomWarn, tvConfirm);
    }
    // The resource name has the form package:type/entry, for example
    // com.lannevel.poros:id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
