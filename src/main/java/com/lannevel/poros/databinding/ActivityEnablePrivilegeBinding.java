/*
 * Binds nine required child views of the activity_enable_privilege layout to final fields under a
 * ConstraintLayout root. They include four CPZoneEnablePrivilege views from the porostwo business
 * package, an ObservableScrollView and a CustomHeader. Both inflate methods build the tree and
 * hand its root to bind. bind resolves each id in turn and calls the private constructor only when
 * all nine are found; the first missing one ends the search with a NullPointerException naming it.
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
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.poros.widgets.ObservableScrollView;
import com.lannevel.porostwo.business.mine.view.privilege.CPZoneEnablePrivilegeButtonView;
import com.lannevel.porostwo.business.mine.view.privilege.CPZoneEnablePrivilegeContentView;
import com.lannevel.porostwo.business.mine.view.privilege.CPZoneEnablePrivilegeContinueView;
import com.lannevel.porostwo.business.mine.view.privilege.CPZoneEnablePrivilegeView;

/**
 * Every field is final and non-null once constructed, so code using the binding can read any view
 * without null checks.
 */
public final class ActivityEnablePrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CPZoneEnablePrivilegeContinueView continueView;

  @NonNull
  public final CPZoneEnablePrivilegeButtonView floatEnablePrivilegeButton;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final CPZoneEnablePrivilegeContentView privilegeContentView;

  @NonNull
  public final CPZoneEnablePrivilegeView privilegeView;

  /**
   * The scroll view is bound as ObservableScrollView, so a view with id svContent of a plainer
   * type fails the cast in bind.
   */
  @NonNull
  public final ObservableScrollView svContent;

  @NonNull
  public final TextView tvLoveValue;

  @NonNull
  public final TextView tvLoveValueDesc;

  /**
   * Stores the views exactly as bind found them. It is private because bind is the only path that
   * has verified none is null.
   */
  private ActivityEnablePrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CPZoneEnablePrivilegeContinueView continueView,
      @NonNull CPZoneEnablePrivilegeButtonView floatEnablePrivilegeButton,
      @NonNull CustomHeader header, @NonNull ImageView ivAvatar,
      @NonNull CPZoneEnablePrivilegeContentView privilegeContentView,
      @NonNull CPZoneEnablePrivilegeView privilegeView, @NonNull ObservableScrollView svContent,
      @NonNull TextView tvLoveValue, @NonNull TextView tvLoveValueDesc) {
    this.rootView = rootView;
    this.continueView = continueView;
    this.floatEnablePrivilegeButton = floatEnablePrivilegeButton;
    this.header = header;
    this.ivAvatar = ivAvatar;
    this.privilegeContentView = privilegeContentView;
    this.privilegeView = privilegeView;
    this.svContent = svContent;
    this.tvLoveValue = tvLoveValue;
    this.tvLoveValueDesc = tvLoveValueDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnablePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnablePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still gives the root the parent's layout params.
    // The optional addView below then attaches it without changing which view is returned.
    View root = inflater.inflate(R.layout.activity_enable_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnablePrivilegeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out to the throw at its end, with id naming the view
    // that was not found.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one checked
      // here, continue_view, is reported.
      id = R.id.continue_view;
      // The generic result is cast to CPZoneEnablePrivilegeContinueView on assignment. A view of
      // another type under this id throws ClassCastException rather than taking the missing-id
      // path.
      CPZoneEnablePrivilegeContinueView continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.float_enable_privilege_button;
      CPZoneEnablePrivilegeButtonView floatEnablePrivilegeButton = ViewBindings.findChildViewById(rootView, id);
      if (floatEnablePrivilegeButton == null) {
        break missingId;
      }

      id = R.id.header;
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.privilege_content_view;
      CPZoneEnablePrivilegeContentView privilegeContentView = ViewBindings.findChildViewById(rootView, id);
      if (privilegeContentView == null) {
        break missingId;
      }

      id = R.id.privilege_view;
      CPZoneEnablePrivilegeView privilegeView = ViewBindings.findChildViewById(rootView, id);
      if (privilegeView == null) {
        break missingId;
      }

      // This id is camel case in the layout, unlike the underscore ids around it, so the field
      // name keeps it unchanged.
      id = R.id.svContent;
      ObservableScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_love_value;
      TextView tvLoveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValue == null) {
        break missingId;
      }

      // Last lookup. Reaching it means the eight earlier ids all resolved.
      id = R.id.tv_love_value_desc;
      TextView tvLoveValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveValueDesc == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ActivityEnablePrivilegeBinding((ConstraintLayout) rootView, continueView,
          floatEnablePrivilegeButton, header, ivAvatar, privilegeContentView, privilegeView,
          svContent, tvLoveValue, tvLoveValueDesc);
    }
    // Example: if privilege_view is missing, id still holds R.id.privilege_view here, and the
    // message ends with id/privilege_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
