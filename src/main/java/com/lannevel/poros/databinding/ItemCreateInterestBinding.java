/*
 * Binds a layout whose children are inflated straight into a caller-supplied parent, so the
 * binding's root is that parent and not a view of its own. There is only one inflate overload, and
 * it requires the parent. After inflation, bind searches under the parent for eleven children,
 * among them a ConstraintLayout Group, an EditText and several TextViews. It either returns an
 * instance with every field set or throws, naming the first missing ID.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCreateInterestBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; via inflate that is the caller's parent, so getRoot hands
   * back the container rather than a new item view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Group groupGames;

  @NonNull
  public final TextView isMust;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvGameStyleOne;

  @NonNull
  public final TextView tvGameStyleThree;

  @NonNull
  public final TextView tvGameStyleTwo;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final EditText tvRightEdit;

  @NonNull
  public final TextView tvRightHint;

  @NonNull
  public final TextView tvSubLeft;

  private ItemCreateInterestBinding(@NonNull View rootView, @NonNull Group groupGames,
      @NonNull TextView isMust, @NonNull ImageView ivRightIcon, @NonNull LinearLayout llLeft,
      @NonNull TextView tvGameStyleOne, @NonNull TextView tvGameStyleThree,
      @NonNull TextView tvGameStyleTwo, @NonNull TextView tvLeft, @NonNull EditText tvRightEdit,
      @NonNull TextView tvRightHint, @NonNull TextView tvSubLeft) {
    this.rootView = rootView;
    this.groupGames = groupGames;
    this.isMust = isMust;
    this.ivRightIcon = ivRightIcon;
    this.llLeft = llLeft;
    this.tvGameStyleOne = tvGameStyleOne;
    this.tvGameStyleThree = tvGameStyleThree;
    this.tvGameStyleTwo = tvGameStyleTwo;
    this.tvLeft = tvLeft;
    this.tvRightEdit = tvRightEdit;
    this.tvRightHint = tvRightHint;
    this.tvSubLeft = tvSubLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no parent-less overload, since the layout's views need an existing parent to be placed in.
   */
  @NonNull
  public static ItemCreateInterestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so a null parent fails here with the
    // message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent at once; its return value
    // is not needed because bind is given parent directly.
    inflater.inflate(R.layout.item_create_interest, parent);
    // Binding the parent means the ID lookups below search everything under parent, including the
    // views just added.
    return bind(parent);
  }

  @NonNull
  public static ItemCreateInterestBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.group_games;
      // Group is a ConstraintLayout helper that is still a View, so it is found by ID like the
      // other children.
      Group groupGames = ViewBindings.findChildViewById(rootView, id);
      if (groupGames == null) {
        break missingId;
      }

      id = R.id.is_must;
      TextView isMust = ViewBindings.findChildViewById(rootView, id);
      if (isMust == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tv_game_style_one;
      TextView tvGameStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_game_style_three;
      TextView tvGameStyleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStyleThree == null) {
        break missingId;
      }

      id = R.id.tv_game_style_two;
      TextView tvGameStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStyleTwo == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right_edit;
      // tvRightEdit must be an EditText; another TextView at this ID throws ClassCastException,
      // because the lookup's result type is inferred from this variable.
      EditText tvRightEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvRightEdit == null) {
        break missingId;
      }

      id = R.id.tv_right_hint;
      TextView tvRightHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRightHint == null) {
        break missingId;
      }

      id = R.id.tv_sub_left;
      TextView tvSubLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLeft == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as a plain View, so any root type is accepted
      // once all eleven children are found.
      return new ItemCreateInterestBinding(rootView, groupGames, isMust, ivRightIcon, llLeft,
          tvGameStyleOne, tvGameStyleThree, tvGameStyleTwo, tvLeft, tvRightEdit, tvRightHint,
          tvSubLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
