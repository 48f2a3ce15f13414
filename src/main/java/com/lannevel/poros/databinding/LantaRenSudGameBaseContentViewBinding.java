/*
 * Binds the content layout of a game screen: a ConstraintLayout root with a cup count text, a
 * divider line, a mic user container, two task views and a LantaRenSudGameView. Both inflate
 * overloads create the view tree and pass it to bind. bind resolves six children in a fixed order
 * and returns only when each one exists. The root is held twice, as the private rootView_ returned
 * by getRoot and as the public rootView field, and both point to the same ConstraintLayout.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.porostwo.business.live.game.sud.LantaRenSudGameView;
import com.lannevel.porostwo.widgets.SliverCpAccompanyTaskView;
import com.lannevel.porostwo.widgets.SliverCpHelpTaskView;
import com.sobot.chat.R;

public final class LantaRenSudGameBaseContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView cupCountTv;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout micUserView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SliverCpAccompanyTaskView sliverCpAccompanyTask;

  @NonNull
  public final SliverCpHelpTaskView sliverCpHelpTask;

  @NonNull
  public final LantaRenSudGameView sudGameView;

  private LantaRenSudGameBaseContentViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView cupCountTv, @NonNull View line, @NonNull FrameLayout micUserView,
      @NonNull ConstraintLayout rootView, @NonNull SliverCpAccompanyTaskView sliverCpAccompanyTask,
      @NonNull SliverCpHelpTaskView sliverCpHelpTask, @NonNull LantaRenSudGameView sudGameView) {
    this.rootView_ = rootView_;
    this.cupCountTv = cupCountTv;
    this.line = line;
    this.micUserView = micUserView;
    this.rootView = rootView;
    this.sliverCpAccompanyTask = sliverCpAccompanyTask;
    this.sliverCpHelpTask = sliverCpHelpTask;
    this.sudGameView = sudGameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LantaRenSudGameBaseContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenSudGameBaseContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is read from the imported R class. Inflating with attachToRoot false leaves
    // the job of adding the view to the check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lanta_ren_sud_game_base_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LantaRenSudGameBaseContentViewBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up as cupCountTv, line, micUserView, sliverCpAccompanyTask,
    // sliverCpHelpTask and then sudGameView. The first absent child ends the block with id still
    // holding its value, and the code after the block turns that value into a name for the
    // exception.
    missingId: {
      id = 2131362791;
      AppCompatTextView cupCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cupCountTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131365358;
      FrameLayout micUserView = ViewBindings.findChildViewById(rootView, id);
      if (micUserView == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout fails here with
      // ClassCastException before the task views and game view are checked, even if they exist.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.sliverCpAccompanyTask;
      SliverCpAccompanyTaskView sliverCpAccompanyTask = ViewBindings.findChildViewById(rootView, id);
      if (sliverCpAccompanyTask == null) {
        break missingId;
      }

      id = R.id.sliverCpHelpTask;
      SliverCpHelpTaskView sliverCpHelpTask = ViewBindings.findChildViewById(rootView, id);
      if (sliverCpHelpTask == null) {
        break missingId;
      }

      id = R.id.sudGameView;
      LantaRenSudGameView sudGameView = ViewBindings.findChildViewById(rootView, id);
      if (sudGameView == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same cast root, so getRoot() and the rootView
      // field return one object.
      return new LantaRenSudGameBaseContentViewBinding((ConstraintLayout) rootView, cupCountTv,
          line, micUserView, rootView_, sliverCpAccompanyTask, sliverCpHelpTask, sudGameView);
    }
    // getResourceName turns the int id of the failed lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
