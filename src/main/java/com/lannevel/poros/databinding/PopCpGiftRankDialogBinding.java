/*
 * Wraps the pop_cp_gift_rank_dialog layout, whose ConstraintLayout root holds a RecyclerView, a
 * plain View and two TextViews, and exposes those children as final fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every child by id and builds the
 * binding through the private constructor. It is also the entry point for a root inflated
 * elsewhere. A binding keeps only these view references.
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

public final class PopCpGiftRankDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCpGiftRank;

  @NonNull
  public final View tvCpGiftRankLine;

  @NonNull
  public final TextView tvCpGiftRankTitle;

  @NonNull
  public final TextView tvCpGiftRankTotal;

  private PopCpGiftRankDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCpGiftRank, @NonNull View tvCpGiftRankLine,
      @NonNull TextView tvCpGiftRankTitle, @NonNull TextView tvCpGiftRankTotal) {
    this.rootView = rootView;
    this.rvCpGiftRank = rvCpGiftRank;
    this.tvCpGiftRankLine = tvCpGiftRankLine;
    this.tvCpGiftRankTitle = tvCpGiftRankTitle;
    this.tvCpGiftRankTotal = tvCpGiftRankTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCpGiftRankDialogBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the missing one.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block with id still
    // naming that view, so if several children are absent only the first one is reported.
    missingId: {
      id = R.id.rv_cp_gift_rank;
      RecyclerView rvCpGiftRank = ViewBindings.findChildViewById(rootView, id);
      if (rvCpGiftRank == null) {
        break missingId;
      }

      id = R.id.tv_cp_gift_rank_line;
      View tvCpGiftRankLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCpGiftRankLine == null) {
        break missingId;
      }

      id = R.id.tv_cp_gift_rank_title;
      TextView tvCpGiftRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCpGiftRankTitle == null) {
        break missingId;
      }

      id = R.id.tv_cp_gift_rank_total;
      TextView tvCpGiftRankTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCpGiftRankTotal == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException rather than the missing-view error.
      return new PopCpGiftRankDialogBinding((ConstraintLayout) rootView, rvCpGiftRank,
          tvCpGiftRankLine, tvCpGiftRankTitle, tvCpGiftRankTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopCpGiftRankDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCpGiftRankDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_cp_gift_rank_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
