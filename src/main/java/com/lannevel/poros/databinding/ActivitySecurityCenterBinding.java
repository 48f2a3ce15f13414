/*
 * Binds the security center layout to typed references for its header, its bottom view and its
 * message list. `inflate` builds the tree and optionally attaches it to a parent, then calls
 * `bind`. `bind` looks up the three views in that order and stores them with the LinearLayout
 * root. It throws naming the first one not found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.business.account.view.SecurityCenterBottomView;

public final class ActivitySecurityCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHeader headTitle;

  /**
   * `bind` requires the view under R.id.llBottom to be a SecurityCenterBottomView; any other class
   * fails the cast at lookup.
   */
  @NonNull
  public final SecurityCenterBottomView llBottom;

  @NonNull
  public final RecyclerView rcvMessage;

  private ActivitySecurityCenterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHeader headTitle, @NonNull SecurityCenterBottomView llBottom,
      @NonNull RecyclerView rcvMessage) {
    this.rootView = rootView;
    this.headTitle = headTitle;
    this.llBottom = llBottom;
    this.rcvMessage = rcvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_security_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the missing view. A missing
    // head_title skips both later lookups.
    missingId: {
      id = R.id.head_title;
      CustomHeader headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.llBottom;
      SecurityCenterBottomView llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rcvMessage;
      RecyclerView rcvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcvMessage == null) {
        break missingId;
      }

      // This is reached only when all three views were found. The root must be a LinearLayout for
      // the cast to pass.
      return new ActivitySecurityCenterBinding((LinearLayout) rootView, headTitle, llBottom,
          rcvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
