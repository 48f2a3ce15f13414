/*
 * Holds typed references to the seven child views of the view_cp_hot_level_none layout, whose root
 * is a LinearLayout. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up each child by id, throws on the first one absent, and otherwise constructs the
 * instance. Some field names match those in ViewCpHotLevelDetailBinding, but the two bindings are
 * separate types.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpHotLevelNoneBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, guaranteed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout here, whereas the detail binding's field of the same name is a TextView,
   * so code handling both bindings cannot treat the two as one type.
   */
  @NonNull
  public final FrameLayout btnSendCpGift;

  @NonNull
  public final ImageView ivDefLeftAvatar;

  @NonNull
  public final ImageView ivDefRightAvatar;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvHotValueTotal;

  @NonNull
  public final TextView tvSeeRecord;

  @NonNull
  public final TextView tvTopDesc;

  /**
   * Private; only bind calls it, after checking every argument is non-null.
   */
  private ViewCpHotLevelNoneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnSendCpGift, @NonNull ImageView ivDefLeftAvatar,
      @NonNull ImageView ivDefRightAvatar, @NonNull TextView tvBtnText,
      @NonNull TextView tvHotValueTotal, @NonNull TextView tvSeeRecord, @NonNull TextView tvTopDesc) {
    this.rootView = rootView;
    this.btnSendCpGift = btnSendCpGift;
    this.ivDefLeftAvatar = ivDefLeftAvatar;
    this.ivDefRightAvatar = ivDefRightAvatar;
    this.tvBtnText = tvBtnText;
    this.tvHotValueTotal = tvHotValueTotal;
    this.tvSeeRecord = tvSeeRecord;
    this.tvTopDesc = tvTopDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpHotLevelNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpHotLevelNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching LayoutParams while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.view_cp_hot_level_none, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpHotLevelNoneBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Lookups go in field order; for example, if btnSendCpGift and ivDefLeftAvatar are found but
    // ivDefRightAvatar is not, id stays R.id.ivDefRightAvatar and the four remaining lookups are
    // skipped.
    missingId: {
      id = R.id.btnSendCpGift;
      FrameLayout btnSendCpGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCpGift == null) {
        break missingId;
      }

      id = R.id.ivDefLeftAvatar;
      ImageView ivDefLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDefLeftAvatar == null) {
        break missingId;
      }

      id = R.id.ivDefRightAvatar;
      ImageView ivDefRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDefRightAvatar == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      TextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tvHotValueTotal;
      TextView tvHotValueTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValueTotal == null) {
        break missingId;
      }

      id = R.id.tvSeeRecord;
      TextView tvSeeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeRecord == null) {
        break missingId;
      }

      id = R.id.tvTopDesc;
      TextView tvTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ViewCpHotLevelNoneBinding((LinearLayout) rootView, btnSendCpGift, ivDefLeftAvatar,
          ivDefRightAvatar, tvBtnText, tvHotValueTotal, tvSeeRecord, tvTopDesc);
    }
    // getResourceName converts the id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
