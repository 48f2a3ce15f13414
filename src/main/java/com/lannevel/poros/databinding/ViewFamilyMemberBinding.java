/*
 * Gives typed access to the views of the view_family_member layout, including a RecyclerView and
 * the SmartRefreshLayout from the scwang refresh library. Both inflate overloads build the tree
 * and pass its root to bind. bind finds each of the seven required children by id in a fixed
 * order. It returns an immutable binding once all are present, and otherwise throws, naming the
 * first missing id. The root must be a ConstraintLayout, because bind casts it when constructing.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewFamilyMemberBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind takes it by casting the argument, not by
   * searching.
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
   * The refresh container from the SmartRefreshLayout library. Its lookup is the last one, so it
   * is reported missing only when the six views before it all exist.
   */
  @NonNull
  public final SmartRefreshLayout memberLayout;

  /**
   * Invoked only by bind after every lookup succeeded, so no field is ever null.
   */
  private ViewFamilyMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout expandBtn, @NonNull ImageView expandIcon,
      @NonNull TextView expandTxt, @NonNull RecyclerView familyMemberRv,
      @NonNull View maskLayout, @NonNull SmartRefreshLayout memberLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.expandBtn = expandBtn;
    this.expandIcon = expandIcon;
    this.expandTxt = expandTxt;
    this.familyMemberRv = familyMemberRv;
    this.maskLayout = maskLayout;
    this.memberLayout = memberLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root rather than the parent. The
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.view_family_member, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required ids are searched among the descendants of rootView, never on rootView itself.
   */
  @NonNull
  public static ViewFamilyMemberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if expand_icon is missing, the break leaves id as R.id.expand_icon, and the four
    // later lookups are skipped.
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
      // The generic result is cast to RecyclerView on assignment. A view with this id of another
      // class throws ClassCastException rather than being treated as missing.
      RecyclerView familyMemberRv = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberRv == null) {
        break missingId;
      }

      id = R.id.mask_layout;
      View maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.member_layout;
      SmartRefreshLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      // The only place the root is cast. A non-ConstraintLayout root throws ClassCastException
      // here, after all children were found.
      return new ViewFamilyMemberBinding((ConstraintLayout) rootView, closeIcon, expandBtn,
          expandIcon, expandTxt, familyMemberRv, maskLayout, memberLayout);
    }
    // Reached only by a break. getResourceName turns the failed id into its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are surfaced as NullPointerException, so a caller must catch that type to
    // handle them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
