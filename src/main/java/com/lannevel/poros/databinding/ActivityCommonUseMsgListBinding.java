/*
 * Binds a list screen laid out in a ConstraintLayout: back and add controls, a title, a
 * RecyclerView and an empty state made of a Group and a text view. inflate inflates the layout and
 * defers to bind, which looks up the seven children in a fixed order. bind throws
 * NullPointerException naming the first child it cannot find, so every field of a returned binding
 * is set.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sobot.chat.R;

public final class ActivityCommonUseMsgListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCommonMsg;

  /**
   * A ConstraintLayout Group is a helper rather than a parent. Changing its visibility applies to
   * the views it references by id, which is how one field can show or hide a whole empty state.
   */
  @NonNull
  public final Group emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSimpleList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this, passing views it has already found.
   */
  private ActivityCommonUseMsgListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCommonMsg, @NonNull Group emptyView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSimpleList, @NonNull TextView tvAdd, @NonNull TextView tvEmptyView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addCommonMsg = addCommonMsg;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.rvSimpleList = rvSimpleList;
    this.tvAdd = tvAdd;
    this.tvEmptyView = tvEmptyView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonUseMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonUseMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the layout's own root, not the parent, is returned
    // and handed to bind.
    View root = inflater.inflate(R.layout.activity_common_use_msg_list, parent, false);
    // parent must not be null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonUseMsgListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit. id always holds the identifier of
    // the lookup that failed when control leaves early.
    missingId: {
      id = R.id.addCommonMsg;
      ImageView addCommonMsg = ViewBindings.findChildViewById(rootView, id);
      if (addCommonMsg == null) {
        break missingId;
      }

      id = R.id.emptyView;
      Group emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvSimpleList;
      RecyclerView rvSimpleList = ViewBindings.findChildViewById(rootView, id);
      if (rvSimpleList == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Returned only after all seven children are found; rootView must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ActivityCommonUseMsgListBinding((ConstraintLayout) rootView, addCommonMsg,
          emptyView, ivBack, rvSimpleList, tvAdd, tvEmptyView, tvTitle);
    }
    // Converts the failed identifier to its resource name so the error says which view is absent;
    // an undefined identifier throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
