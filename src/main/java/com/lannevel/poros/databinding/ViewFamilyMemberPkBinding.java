/*
 * Gives typed access to the views of the view_family_member_pk layout. The lookups and their order
 * match the member binding above, except that no refresh layout is resolved. The inflate overloads
 * build the tree and pass it to bind, which finds six required children by id. bind returns an
 * immutable binding, or throws on the first id it cannot find. The root must be a
 * ConstraintLayout, because bind casts it when constructing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewFamilyMemberPkBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and obtained in bind by a cast rather than a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout expandBtn;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView expandTxt;

  @NonNull
  public final RecyclerView familyMemberRv;

  @NonNull
  public final View maskLayout;

  /**
   * Only bind calls this, once all six lookups are non-null, so every field is non-null and final.
   */
  private ViewFamilyMemberPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ConstraintLayout expandBtn,
      @NonNull ImageView expandIcon, @NonNull TextView expandTxt,
      @NonNull RecyclerView familyMemberRv, @NonNull View maskLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.expandBtn = expandBtn;
    this.expandIcon = expandIcon;
    this.expandTxt = expandTxt;
    this.familyMemberRv = familyMemberRv;
    this.maskLayout = maskLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyMemberPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyMemberPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root. The parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.view_family_member_pk, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView's descendants must include every required id. The root itself is not searched.
   */
  @NonNull
  public static ViewFamilyMemberPkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: with close_icon and expand_btn present but expand_icon absent, id is
    // R.id.expand_icon at the break, and expand_txt, family_member_rv and mask_layout are not
    // searched.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.expand_btn;
      ConstraintLayout expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.expand_txt;
      TextView expandTxt = ViewBindings.findChildViewById(rootView, id);
      if (expandTxt == null) {
        break missingId;
      }

      id = R.id.family_member_rv;
      RecyclerView familyMemberRv = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberRv == null) {
        break missingId;
      }

      id = R.id.mask_layout;
      // Declared as plain View, so any view class with this id passes the lookup.
      View maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root of another type throws
      // ClassCastException.
      return new ViewFamilyMemberPkBinding((ConstraintLayout) rootView, closeIcon, expandBtn,
          expandIcon, expandTxt, familyMemberRv, maskLayout);
    }
    // Only a break reaches this line. The package:id/entry name of the failed id becomes part of
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
