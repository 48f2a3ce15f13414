/*
 * Inflates fragment_cp_card_dialog and holds typed references to its LinearLayout root, a
 * RecyclerView, plain TextViews and two DrawableCenterTextView widgets from the app's widgets
 * package. Unlike the other children, llCpCard is not looked up. bind casts the root itself to
 * LinearLayout and stores it both as rootView and as llCpCard, then resolves the eight remaining
 * children by ID and throws on the first one missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.DrawableCenterTextView;

public final class FragmentCpCardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final LinearLayout llCpCard;

  @NonNull
  public final RecyclerView rvCpCard;

  @NonNull
  public final TextView tvBuyCpCard;

  @NonNull
  public final DrawableCenterTextView tvCoin;

  @NonNull
  public final TextView tvCpCardDesc;

  @NonNull
  public final TextView tvCpCardRight;

  @NonNull
  public final TextView tvCpCardTitle;

  @NonNull
  public final TextView tvNotCouple;

  @NonNull
  public final DrawableCenterTextView tvRecharge;

  private FragmentCpCardDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCpCard, @NonNull RecyclerView rvCpCard,
      @NonNull TextView tvBuyCpCard, @NonNull DrawableCenterTextView tvCoin,
      @NonNull TextView tvCpCardDesc, @NonNull TextView tvCpCardRight,
      @NonNull TextView tvCpCardTitle, @NonNull TextView tvNotCouple,
      @NonNull DrawableCenterTextView tvRecharge) {
    this.rootView = rootView;
    this.llCpCard = llCpCard;
    this.rvCpCard = rvCpCard;
    this.tvBuyCpCard = tvBuyCpCard;
    this.tvCoin = tvCoin;
    this.tvCpCardDesc = tvCpCardDesc;
    this.tvCpCardRight = tvCpCardRight;
    this.tvCpCardTitle = tvCpCardTitle;
    this.tvNotCouple = tvNotCouple;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cp_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpCardDialogBinding bind(@NonNull View rootView) {
    // The ID of the last looked-up view is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // There is no lookup here because findChildViewById searches only below rootView and never
      // returns the root itself. The cast alone gives the reference, and a non-LinearLayout root
      // throws ClassCastException before any child is searched.
      LinearLayout llCpCard = (LinearLayout) rootView;

      // id is assigned before every break, which Java's definite-assignment rule requires for the
      // read after the block; if this first lookup fails, id is R.id.rvCpCard.
      id = R.id.rvCpCard;
      RecyclerView rvCpCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCpCard == null) {
        break missingId;
      }

      id = R.id.tvBuyCpCard;
      TextView tvBuyCpCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCpCard == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      // The inferred DrawableCenterTextView type means a plain TextView under this ID throws
      // ClassCastException instead of being bound.
      DrawableCenterTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCpCardDesc;
      TextView tvCpCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCpCardDesc == null) {
        break missingId;
      }

      id = R.id.tvCpCardRight;
      TextView tvCpCardRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCpCardRight == null) {
        break missingId;
      }

      id = R.id.tvCpCardTitle;
      TextView tvCpCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCpCardTitle == null) {
        break missingId;
      }

      id = R.id.tvNotCouple;
      TextView tvNotCouple = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCouple == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      DrawableCenterTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same object already passed the
      // LinearLayout cast at the top of the block.
      return new FragmentCpCardDialogBinding((LinearLayout) rootView, llCpCard, rvCpCard,
          tvBuyCpCard, tvCoin, tvCpCardDesc, tvCpCardRight, tvCpCardTitle, tvNotCouple, tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds only the first missing ID; later views are never checked once one lookup
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
