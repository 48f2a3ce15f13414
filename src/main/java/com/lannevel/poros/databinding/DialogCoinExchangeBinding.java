/*
 * Binds the dialog_coin_exchange layout: an icon ImageView, a View named line, and four TextViews
 * under a ConstraintLayout root. Each inflate call runs the layout through bind, which checks that
 * every required id is present before building an instance. A missing id stops construction with a
 * NullPointerException that names it.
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

public final class DialogCoinExchangeBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Declared as a plain View, so any view class carrying the line id satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvExchangeCoin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after each view has been found.
   */
  private DialogCoinExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull View line, @NonNull TextView tvCancel,
      @NonNull TextView tvCoin, @NonNull TextView tvExchangeCoin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvCoin = tvCoin;
    this.tvExchangeCoin = tvExchangeCoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then calls addView itself when attachToParent is
   * true, which means parent must be non-null in that case.
   */
  @NonNull
  public static DialogCoinExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coin_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in declaration order; the first id that has no view ends the search and is
   * reported.
   */
  @NonNull
  public static DialogCoinExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If imgIcon is present but line is absent, the block is left while id equals R.id.line, and
      // the exception message names that id.
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvExchangeCoin;
      TextView tvExchangeCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCoin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here instead of the missing-view error.
      return new DialogCoinExchangeBinding((ConstraintLayout) rootView, imgIcon, line, tvCancel,
          tvCoin, tvExchangeCoin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
