/*
 * Holds typed references to the five child views of the item_grades_history_item layout, whose
 * root is a ConstraintLayout. Callers can inflate the layout through either inflate overload, and
 * both of these end in bind. Callers can also pass an already inflated view straight to bind. bind
 * looks each child up by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. Otherwise the private constructor sets every field
 * once, and the fields never change after that.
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

import com.lannevel.poros.R;

/**
 * ItemGradesHistoryItemBinding类实现ViewBinding
 * 用于获取布局文件里面的控件对象，方便使用
 * @see ViewBinding
 */
public final class ItemGradesHistoryItemBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot. bind casts the given view to ConstraintLayout, so
   * a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivGoodTable;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGameModel;

  private ItemGradesHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChevron, @NonNull ImageView ivGoodTable, @NonNull ImageView ivResult,
      @NonNull TextView tvDate, @NonNull TextView tvGameModel) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.ivGoodTable = ivGoodTable;
    this.ivResult = ivResult;
    this.tvDate = tvDate;
    this.tvGameModel = tvGameModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradesHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradesHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it, while false keeps inflate returning the
    // new root rather than the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_grades_history_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradesHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id at the first
    // view not found, and the later lookups are skipped.
    missingId: {
      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_good_table;
      ImageView ivGoodTable = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodTable == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_game_model;
      TextView tvGameModel = ViewBindings.findChildViewById(rootView, id);
      if (tvGameModel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ItemGradesHistoryItemBinding((ConstraintLayout) rootView, ivChevron, ivGoodTable,
          ivResult, tvDate, tvGameModel);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing tv_date gives a name ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
