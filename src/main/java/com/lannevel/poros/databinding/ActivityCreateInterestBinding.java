/*
 * Binds the views of the activity_create_interest layout to typed public final fields. inflate
 * builds the tree from that layout, optionally adds it to a parent, and hands the root to bind.
 * bind looks up 12 required children by resource id, in a fixed order. When all are found it
 * creates the binding; the first missing id ends the lookups with a NullPointerException naming
 * it. The root has to be a LinearLayout, because bind casts it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQButton;

public final class ActivityCreateInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final View bgInputView;

  @NonNull
  public final EditText etWriteMsg;

  @NonNull
  public final FrameLayout flHead;

  /**
   * A ConstraintLayout Group is itself a View, so it is held and looked up like the others;
   * changing its visibility shows or hides the views it references together.
   */
  @NonNull
  public final Group groupInput;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final TextView tvInputLength;

  @NonNull
  public final TextView tvLeftWriteHint;

  @NonNull
  public final JQButton tvSave;

  /**
   * Private, so every instance passes through bind and has all 12 fields set to views that were
   * found.
   */
  private ActivityCreateInterestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgImageView, @NonNull View bgInputView, @NonNull EditText etWriteMsg,
      @NonNull FrameLayout flHead, @NonNull Group groupInput, @NonNull ImageView iconImageView,
      @NonNull ImageView ivDel, @NonNull ImageView ivLeft, @NonNull LinearLayout llItems,
      @NonNull TextView tvInputLength, @NonNull TextView tvLeftWriteHint, @NonNull JQButton tvSave) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.bgInputView = bgInputView;
    this.etWriteMsg = etWriteMsg;
    this.flHead = flHead;
    this.groupInput = groupInput;
    this.iconImageView = iconImageView;
    this.ivDel = ivDel;
    this.ivLeft = ivLeft;
    this.llItems = llItems;
    this.tvInputLength = tvInputLength;
    this.tvLeftWriteHint = tvLeftWriteHint;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateInterestBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent's layout params; the three-argument form can
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; parent still lets the
    // inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_create_interest, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateInterestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Checked first, so if bg_image_view is missing along with other views, the error names
      // bg_image_view.
      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.bg_input_view;
      View bgInputView = ViewBindings.findChildViewById(rootView, id);
      if (bgInputView == null) {
        break missingId;
      }

      id = R.id.et_write_msg;
      EditText etWriteMsg = ViewBindings.findChildViewById(rootView, id);
      if (etWriteMsg == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      // The Group is found by the same child search as the other views, so it must sit below
      // rootView and not be the root.
      id = R.id.group_input;
      Group groupInput = ViewBindings.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.tv_input_length;
      TextView tvInputLength = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLength == null) {
        break missingId;
      }

      id = R.id.tv_left_write_hint;
      TextView tvLeftWriteHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftWriteHint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      // The layout must declare this id with a JQButton or a subclass, or the assignment throws a
      // ClassCastException.
      JQButton tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, even when every child lookup succeeded.
      return new ActivityCreateInterestBinding((LinearLayout) rootView, bgImageView, bgInputView,
          etWriteMsg, flHead, groupInput, iconImageView, ivDel, ivLeft, llItems, tvInputLength,
          tvLeftWriteHint, tvSave);
    }
    // Reached only after a break; getResourceName turns the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
