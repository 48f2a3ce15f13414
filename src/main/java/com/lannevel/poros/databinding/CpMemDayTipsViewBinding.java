/*
 * Inflates or binds the cp_mem_day_tips_view layout and exposes its root, the clRoot container, an
 * icon image and two text views. Both inflate overloads delegate to bind, which checks btnNext,
 * clRoot, ivIcon and tvTitle in order and throws on the first missing one.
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

public final class CpMemDayTipsViewBinding implements ViewBinding {
  /**
   * The top view passed to bind, kept for getRoot. bind's cast makes a root of another type throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private CpMemDayTipsViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpMemDayTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpMemDayTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cp_mem_day_tips_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpMemDayTipsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // An ImageView subclass with id ivIcon is accepted; any other view type throws
      // ClassCastException on this assignment.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so the constructor receives no null view.
      return new CpMemDayTipsViewBinding((ConstraintLayout) rootView, btnNext, clRoot, ivIcon,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing id by its resource name, so a layout lacking only ivIcon names
    // ivIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
