/*
 * Binds the recharge-coin activity layout, a ConstraintLayout root with a cash text view and a
 * background view, to typed fields. inflate produces the view tree and hands it to bind, which
 * looks up the two children by id and throws naming the first id it cannot find. The
 * selfRechargeCl field holds the root itself, so it and getRoot return the same object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewRechargeCoinActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rechargeCash;

  @NonNull
  public final ConstraintLayout selfRechargeCl;

  @NonNull
  public final View vBg;

  private ViewRechargeCoinActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rechargeCash, @NonNull ConstraintLayout selfRechargeCl, @NonNull View vBg) {
    this.rootView = rootView;
    this.rechargeCash = rechargeCash;
    this.selfRechargeCl = selfRechargeCl;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRechargeCoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRechargeCoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recharge_coin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRechargeCoinActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.recharge_cash;
      TextView rechargeCash = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCash == null) {
        break missingId;
      }

      // This view is taken from the root by a cast rather than looked up, so it can never be the
      // missing view. The id search below still runs against the same root.
      ConstraintLayout selfRechargeCl = (ConstraintLayout) rootView;

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // rootView is cast to the same ConstraintLayout twice, once here for the private root and
      // once above for selfRechargeCl.
      return new ViewRechargeCoinActivityBinding((ConstraintLayout) rootView, rechargeCash,
          selfRechargeCl, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
