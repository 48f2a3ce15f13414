/*
 * Binds the activity_new_login layout, whose ConstraintLayout root holds a JQButton, a
 * ProtocolView and a ThirdLoginView. inflate builds the tree and hands it to bind. bind finds the
 * three children by id and either returns the binding or throws, naming the id that is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.login.view.ProtocolView;
import com.lannevel.porostwo.business.login.view.ThirdLoginView;
import com.lannevel.porostwo.widgets.JQButton;

/**
 * Holds three custom widgets; the binding only stores them and leaves any setup to its caller.
 */
public final class ActivityNewLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JQButton btnLogin;

  @NonNull
  public final ProtocolView protocolView;

  @NonNull
  public final ThirdLoginView thirdLoginView;

  /**
   * Only bind calls this, after it has checked each view for null.
   */
  private ActivityNewLoginBinding(@NonNull ConstraintLayout rootView, @NonNull JQButton btnLogin,
      @NonNull ProtocolView protocolView, @NonNull ThirdLoginView thirdLoginView) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.protocolView = protocolView;
    this.thirdLoginView = thirdLoginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does so when asked, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnLogin, protocolView and thirdLoginView in that order, and the first one missing
   * stops the checks.
   */
  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_login;
      JQButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.protocol_view;
      ProtocolView protocolView = ViewBindings.findChildViewById(rootView, id);
      if (protocolView == null) {
        break missingId;
      }

      id = R.id.third_login_view;
      ThirdLoginView thirdLoginView = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityNewLoginBinding((ConstraintLayout) rootView, btnLogin, protocolView,
          thirdLoginView);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
