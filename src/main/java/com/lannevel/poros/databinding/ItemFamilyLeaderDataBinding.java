/*
 * Wraps the leader data row, a RelativeLayout with two ImageViews, a LinearLayout, four TextViews
 * and one plain View. inflate builds the tree from item_family_leader_data and hands the root to
 * bind. bind looks up all eight children by id in a fixed order and stops at the first one that is
 * absent. When all are present, it stores them with the root in final public fields. Otherwise it
 * throws a NullPointerException naming the absent id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemFamilyLeaderDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCoinFlow;

  @NonNull
  public final TextView tvCpNum;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vvLine;

  private ItemFamilyLeaderDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivLevel, @NonNull LinearLayout llTitle, @NonNull TextView tvCoinFlow,
      @NonNull TextView tvCpNum, @NonNull TextView tvNick, @NonNull TextView tvTime,
      @NonNull View vvLine) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLevel = ivLevel;
    this.llTitle = llTitle;
    this.tvCoinFlow = tvCoinFlow;
    this.tvCpNum = tvCpNum;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
    this.vvLine = vvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyLeaderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyLeaderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. Passing false keeps the return value
    // as the inflated root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.item_family_leader_data, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent; calling with true and a null parent throws
      // at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyLeaderDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If a lookup fails, break jumps past the return to the code after the block. At that point id
    // still holds the first missing view in the order below. If all eight lookups succeed, the
    // block returns and the throw is never reached.
    missingId: {
      id = R.id.ivHead;
      // findChildViewById returns a generic type, so a child with this id but a different class
      // fails with ClassCastException on assignment rather than reaching the null check.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvCoinFlow;
      TextView tvCoinFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinFlow == null) {
        break missingId;
      }

      id = R.id.tvCpNum;
      TextView tvCpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCpNum == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vvLine;
      View vvLine = ViewBindings.findChildViewById(rootView, id);
      if (vvLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has another type fails here.
      return new ItemFamilyLeaderDataBinding((RelativeLayout) rootView, ivHead, ivLevel, llTitle,
          tvCoinFlow, tvCpNum, tvNick, tvTime, vvLine);
    }
    // This converts the recorded numeric id back to its resource name for the message. For
    // example, if ivHead through tvCpNum are found but tvNick is not, the chain stops at tvNick
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
