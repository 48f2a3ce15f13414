/*
 * Binds the layout_cash_task_item layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate attaches the inflated layout to that
 * parent and then runs bind on the parent, so the parent becomes rootView and every lookup
 * searches it. bind resolves eleven children in a fixed order and wraps one of them in a nested
 * VoiceSingTaskTitleViewBinding. It throws at the first id it cannot find. The fields are plain
 * references set once, and the binding keeps no other state.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.view.CashTaskProgressView;
import com.lannevel.porostwo.widgets.JQTextView;

public final class LayoutCashTaskItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final JQTextView btnReceive;

  /**
   * A nested binding, not a view: bind finds the child with id cashPriceTitleView and hands it to
   * VoiceSingTaskTitleViewBinding.bind, storing what that returns.
   */
  @NonNull
  public final VoiceSingTaskTitleViewBinding cashPriceTitleView;

  @NonNull
  public final CashTaskProgressView layoutProgress;

  @NonNull
  public final TextView textProgressTip;

  @NonNull
  public final TextView textTodayInteractive;

  @NonNull
  public final TextView textWarningTip;

  @NonNull
  public final JQTextView textWithdraw;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceTips;

  @NonNull
  public final TextView totalPriceUnit;

  @NonNull
  public final View viewBg;

  private LayoutCashTaskItemBinding(@NonNull View rootView, @NonNull JQTextView btnReceive,
      @NonNull VoiceSingTaskTitleViewBinding cashPriceTitleView,
      @NonNull CashTaskProgressView layoutProgress, @NonNull TextView textProgressTip,
      @NonNull TextView textTodayInteractive, @NonNull TextView textWarningTip,
      @NonNull JQTextView textWithdraw, @NonNull TextView totalPrice,
      @NonNull TextView totalPriceTips, @NonNull TextView totalPriceUnit, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.cashPriceTitleView = cashPriceTitleView;
    this.layoutProgress = layoutProgress;
    this.textProgressTip = textProgressTip;
    this.textTodayInteractive = textTodayInteractive;
    this.textWarningTip = textWarningTip;
    this.textWithdraw = textWithdraw;
    this.totalPrice = totalPrice;
    this.totalPriceTips = totalPriceTips;
    this.totalPriceUnit = totalPriceUnit;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so a null parent fails here with the
    // message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the two-argument inflate attaches the result to
    // parent; bind then searches all of parent's children, so views already in parent with the
    // same ids could be found first.
    inflater.inflate(R.layout.layout_cash_task_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCashTaskItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnReceive;
      JQTextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.cashPriceTitleView;
      View cashPriceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (cashPriceTitleView == null) {
        break missingId;
      }
      // Any exception the nested bind throws passes straight out of this method; only the lookups
      // made here reach the missingId handler below.
      VoiceSingTaskTitleViewBinding binding_cashPriceTitleView = VoiceSingTaskTitleViewBinding.bind(cashPriceTitleView);

      id = R.id.layoutProgress;
      CashTaskProgressView layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.textProgressTip;
      TextView textProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (textProgressTip == null) {
        break missingId;
      }

      id = R.id.textTodayInteractive;
      TextView textTodayInteractive = ViewBindings.findChildViewById(rootView, id);
      if (textTodayInteractive == null) {
        break missingId;
      }

      id = R.id.textWarningTip;
      TextView textWarningTip = ViewBindings.findChildViewById(rootView, id);
      if (textWarningTip == null) {
        break missingId;
      }

      id = R.id.textWithdraw;
      JQTextView textWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (textWithdraw == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceTips;
      TextView totalPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTips == null) {
        break missingId;
      }

      id = R.id.totalPriceUnit;
      TextView totalPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceUnit == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new LayoutCashTaskItemBinding(rootView, btnReceive, binding_cashPriceTitleView,
          layoutProgress, textProgressTip, textTodayInteractive, textWarningTip, textWithdraw,
          totalPrice, totalPriceTips, totalPriceUnit, viewBg);
    }
    // id names the last lookup attempted. For a missing viewBg it resolves to a name such as
    // "com.lannevel.poros:id/viewBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
