/*
 * Binds item_point_exhcange, a ConstraintLayout row with an icon, point and price texts and an
 * exchange control. inflate builds the row and passes its root to bind. bind finds the four
 * children in order and builds the holder only if all are present; otherwise it throws, naming the
 * first missing id. The root must be a ConstraintLayout because bind casts it.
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

public final class ItemPointExhcangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view with id btn_exchange may be a TextView or any subclass, such as
   * a Button.
   */
  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPrice;

  private ItemPointExhcangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExchange, @NonNull ImageView ivIcon, @NonNull TextView tvPoint,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.ivIcon = ivIcon;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointExhcangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointExhcangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the inflated row is the view bound; when attachToParent is true,
    // it is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.item_point_exhcange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointExhcangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_exchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // All four children are non-null here, and the cast requires the layout's top element to be
      // a ConstraintLayout.
      return new ItemPointExhcangeBinding((ConstraintLayout) rootView, btnExchange, ivIcon, tvPoint,
          tvPrice);
    }
    // id holds the first absent one; for example, with btn_exchange and iv_icon found but tv_point
    // missing, the message names tv_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
