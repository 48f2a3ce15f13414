/*
 * Binds the evaluate_dialog_layout tree, a ConstraintLayout holding buttons, an input field, a tag
 * FlowLayout, a star view and a ConstraintLayout Group, to typed fields. inflate builds the tree
 * and delegates to bind, which finds the children one by one in a fixed order and only then
 * constructs the binding. The root is stored twice: the private rootView_ returned by getRoot and
 * the public rootView field both refer to the same object. Every reference is final, so a binding
 * belongs to one inflated tree.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.evaluate.view.EvaluateStarView;
import com.zhy.view.flowlayout.FlowLayout;

public final class EvaluateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final ConstraintLayout evaluateContent;

  @NonNull
  public final EditText evaluateEt;

  /**
   * Group extends View, so findChildViewById can return it like any other child.
   */
  @NonNull
  public final Group evaluateGroup;

  @NonNull
  public final FlowLayout evaluateTags;

  @NonNull
  public final TextView evaluateTv;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * Filled from bind's local rootView_, which is the cast root, so it is the same object as the
   * private rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EvaluateStarView starView;

  @NonNull
  public final TextView textCountTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The first parameter receives the cast root and the tenth receives bind's local rootView_; both
   * are the root, so swapping them changes nothing at run time.
   */
  private EvaluateDialogLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView cancelTv, @NonNull TextView commitTv,
      @NonNull ConstraintLayout evaluateContent, @NonNull EditText evaluateEt,
      @NonNull Group evaluateGroup, @NonNull FlowLayout evaluateTags, @NonNull TextView evaluateTv,
      @NonNull ImageView ivUserHead, @NonNull ConstraintLayout rootView,
      @NonNull EvaluateStarView starView, @NonNull TextView textCountTv,
      @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.cancelTv = cancelTv;
    this.commitTv = commitTv;
    this.evaluateContent = evaluateContent;
    this.evaluateEt = evaluateEt;
    this.evaluateGroup = evaluateGroup;
    this.evaluateTags = evaluateTags;
    this.evaluateTv = evaluateTv;
    this.ivUserHead = ivUserHead;
    this.rootView = rootView;
    this.starView = starView;
    this.textCountTv = textCountTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static EvaluateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evaluate_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.commit_tv;
      TextView commitTv = ViewBindings.findChildViewById(rootView, id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.evaluate_content;
      ConstraintLayout evaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (evaluateContent == null) {
        break missingId;
      }

      id = R.id.evaluate_et;
      EditText evaluateEt = ViewBindings.findChildViewById(rootView, id);
      if (evaluateEt == null) {
        break missingId;
      }

      id = R.id.evaluate_group;
      // The declared type decides the cast findChildViewById makes, so a view of another type
      // under this id fails with ClassCastException rather than the missing-view message.
      Group evaluateGroup = ViewBindings.findChildViewById(rootView, id);
      if (evaluateGroup == null) {
        break missingId;
      }

      id = R.id.evaluate_tags;
      FlowLayout evaluateTags = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTags == null) {
        break missingId;
      }

      id = R.id.evaluate_tv;
      TextView evaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTv == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because findChildViewById skips the root, so this step
      // cannot trigger the missing-view exception.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.star_view;
      EvaluateStarView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.text_count_tv;
      TextView textCountTv = ViewBindings.findChildViewById(rootView, id);
      if (textCountTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The first argument casts the root again for rootView_, and the local rootView_ fills the
      // public rootView field.
      return new EvaluateDialogLayoutBinding((ConstraintLayout) rootView, cancelTv, commitTv,
          evaluateContent, evaluateEt, evaluateGroup, evaluateTags, evaluateTv, ivUserHead,
          rootView_, starView, textCountTv, titleTv);
    }
    // getResourceName resolves the last id assigned, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
