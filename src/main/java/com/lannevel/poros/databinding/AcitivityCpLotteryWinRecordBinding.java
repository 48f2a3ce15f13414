/*
 * Binds the children of the acitivity_cp_lottery_win_record layout to typed fields, so callers
 * reach its views without separate findViewById calls. Both inflate overloads inflate that layout
 * and then hand the new root to bind. bind can also be called on a view tree that was inflated
 * elsewhere. bind either returns a holder whose six final fields are all set or throws, so a
 * returned instance never carries a null view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * The constructor is private, so every instance comes from bind after all lookups have succeeded.
 */
public final class AcitivityCpLotteryWinRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyResultBinding emptyView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AcitivityCpLotteryWinRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyResultBinding emptyView, @NonNull AppCompatImageView ivLeft,
      @NonNull RecyclerView recycler, @NonNull FrameLayout titleLayout,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivLeft = ivLeft;
    this.recycler = recycler;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityCpLotteryWinRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from the root element's layout
    // attributes; whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityCpLotteryWinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root rather than the parent; a
    // non-null parent still supplies layout params, and attaching happens separately through
    // addView.
    View root = inflater.inflate(R.layout.acitivity_cp_lottery_win_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityCpLotteryWinRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyResultBinding binding_emptyView = EmptyResultBinding.bind(emptyView);

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other class
      // throws ClassCastException here.
      return new AcitivityCpLotteryWinRecordBinding((ConstraintLayout) rootView, binding_emptyView,
          ivLeft, recycler, titleLayout, tvTitle);
    }
    // Reached only by a break, with id left at the lookup that failed: if emptyView and iv_left
    // are found but recycler is not, id is R.id.recycler and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
