/*
 * Binds the custom recharge layout, a ConstraintLayout with a coin text view, an amount input and
 * a Flow helper, to typed fields. inflate builds the tree and passes its root to bind, which
 * resolves the three children by id in order and throws naming the first missing one.
 * selfRechargeCl is the root itself, cast rather than looked up, so it is the same object that
 * getRoot returns.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewRechargeCoinCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chargeCoinTv;

  @NonNull
  public final EditText chargeEt;

  @NonNull
  public final Flow rechargeAmountFl;

  @NonNull
  public final ConstraintLayout selfRechargeCl;

  private ViewRechargeCoinCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chargeCoinTv, @NonNull EditText chargeEt, @NonNull Flow rechargeAmountFl,
      @NonNull ConstraintLayout selfRechargeCl) {
    this.rootView = rootView;
    this.chargeCoinTv = chargeCoinTv;
    this.chargeEt = chargeEt;
    this.rechargeAmountFl = rechargeAmountFl;
    this.selfRechargeCl = selfRechargeCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRechargeCoinCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRechargeCoinCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is a separate step that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recharge_coin_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRechargeCoinCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.chargeCoinTv;
      TextView chargeCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (chargeCoinTv == null) {
        break missingId;
      }

      id = R.id.charge_et;
      EditText chargeEt = ViewBindings.findChildViewById(rootView, id);
      if (chargeEt == null) {
        break missingId;
      }

      id = R.id.recharge_amount_fl;
      // Flow is a ConstraintLayout helper view. It is found by id like any other child, so the
      // layout must give it this exact id.
      Flow rechargeAmountFl = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAmountFl == null) {
        break missingId;
      }

      // This cast comes after the three lookups, so a root of the wrong type only shows up as a
      // ClassCastException once every child has been found.
      ConstraintLayout selfRechargeCl = (ConstraintLayout) rootView;

      return new ViewRechargeCoinCustomBinding((ConstraintLayout) rootView, chargeCoinTv, chargeEt,
          rechargeAmountFl, selfRechargeCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
