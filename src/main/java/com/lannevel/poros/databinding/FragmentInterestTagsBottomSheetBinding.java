/*
 * Binds the fragment_interest_tags_bottom_sheet layout to typed fields: a JQButton, a RecyclerView
 * and three TextViews below a LinearLayout root. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each child by ID and constructs the object only when all
 * five are present; otherwise it throws with the first missing ID.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQButton;

public final class FragmentInterestTagsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JQButton btnRegister;

  @NonNull
  public final RecyclerView flInterestTag;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTagNum;

  @NonNull
  public final TextView tvTitle;

  private FragmentInterestTagsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull JQButton btnRegister, @NonNull RecyclerView flInterestTag,
      @NonNull TextView tvSkip, @NonNull TextView tvTagNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.flInterestTag = flInterestTag;
    this.tvSkip = tvSkip;
    this.tvTagNum = tvTagNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestTagsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestTagsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params from it. Attaching is done by
    // hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_interest_tags_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestTagsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it on the failing view. For example, if
    // btn_register and fl_interest_tag are found but tv_skip is absent, the thrown message carries
    // tv_skip's full resource name.
    missingId: {
      id = R.id.btn_register;
      JQButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.fl_interest_tag;
      RecyclerView flInterestTag = ViewBindings.findChildViewById(rootView, id);
      if (flInterestTag == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_tag_num;
      TextView tvTagNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new FragmentInterestTagsBottomSheetBinding((LinearLayout) rootView, btnRegister,
          flInterestTag, tvSkip, tvTagNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
