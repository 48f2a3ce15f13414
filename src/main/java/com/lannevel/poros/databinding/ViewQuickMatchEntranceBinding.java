/*
 * Binds the view_quick_match_entrance layout after inflating its children straight into a caller's
 * parent, and exposes two icons, a JQTextView and a slogan text view. The parent serves as the
 * root, and bind requires all four children beneath it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQTextView;

public final class ViewQuickMatchEntranceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIconLeft;

  @NonNull
  public final ImageView ivIconTop;

  @NonNull
  public final JQTextView ivQuickMatch;

  @NonNull
  public final TextView tvSlogan;

  private ViewQuickMatchEntranceBinding(@NonNull View rootView, @NonNull ImageView ivIconLeft,
      @NonNull ImageView ivIconTop, @NonNull JQTextView ivQuickMatch, @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.ivIconLeft = ivIconLeft;
    this.ivIconTop = ivIconTop;
    this.ivQuickMatch = ivQuickMatch;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the inflated views to parent at once, then bind searches
   * parent, so getRoot returns the caller's parent. A null parent is rejected before inflation
   * with NullPointerException("parent").
   */
  @NonNull
  public static ViewQuickMatchEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_quick_match_entrance, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuickMatchEntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, leaving id on that view. For example, with iv_icon_top
    // missing, ivIconLeft is found, the second check breaks and the message names iv_icon_top.
    missingId: {
      id = R.id.iv_icon_left;
      ImageView ivIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLeft == null) {
        break missingId;
      }

      id = R.id.iv_icon_top;
      ImageView ivIconTop = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTop == null) {
        break missingId;
      }

      id = R.id.iv_quickMatch;
      JQTextView ivQuickMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickMatch == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // The root is passed uncast, so unlike the single-root layouts, any View type is accepted
      // here as long as the four children are found under it.
      return new ViewQuickMatchEntranceBinding(rootView, ivIconLeft, ivIconTop, ivQuickMatch, tvSlogan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
