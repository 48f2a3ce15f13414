/*
 * Binds the layout dialog_golden to typed fields: a LinearLayout root, a title image, a coin
 * LinearLayout and seven text views. inflate builds the view tree and passes it to bind. bind
 * finds every child by id in a fixed order and throws on the first missing one, so callers never
 * get a binding with an unset view.
 */
package com.lannevel.libsprite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.libsprite.R;

public final class DialogGoldenBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be the layout's root, and bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only view group bound besides the root. The lookup result is assigned as a LinearLayout,
   * so a view of another type under ll_coin throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvGiftCoinName;

  /**
   * Private, so bind is the only way in, and it calls this only after all nine child lookups
   * succeed.
   */
  private DialogGoldenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
      @NonNull TextView tvTitle, @NonNull LinearLayout llCoin, @NonNull TextView tvCoin,
      @NonNull TextView tvContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTimer, @NonNull TextView tvGiftCoinName) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.tvTitle = tvTitle;
    this.llCoin = llCoin;
    this.tvCoin = tvCoin;
    this.tvContent = tvContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTimer = tvTimer;
    this.tvGiftCoinName = tvGiftCoinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: no layout params from a parent and nothing attached.
   */
  @NonNull
  public static DialogGoldenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. When attachToParent is true, the root is added afterwards,
   * which needs a non-null parent; otherwise the parent only supplies layout params.
   */
  @NonNull
  public static DialogGoldenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_golden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldenBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the id that was not found.
    int id;
    // A null from any lookup breaks out of this labelled block to the exception. Later ids are not
    // looked up after the first miss.
    missingId: {
      id = R.id.iv_title;
      // The search covers the views under rootView but not rootView itself.
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_gift_coin_name;
      TextView tvGiftCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoinName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException when the
      // layout's root is not a LinearLayout.
      return new DialogGoldenBinding((LinearLayout) rootView, ivTitle, tvTitle, llCoin, tvCoin,
          tvContent, tvCancel, tvConfirm, tvTimer, tvGiftCoinName);
    }
    // The message names the first missing view by its full resource name, for example
    // com.lannevel.libsprite:id/tv_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
