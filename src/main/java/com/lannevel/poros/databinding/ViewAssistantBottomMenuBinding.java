/*
 * Turns the bottom-menu layout into one object holding its views as typed fields. The short
 * inflate overload calls the long one, which inflates the layout and passes its root to bind. bind
 * looks up eight child views by id, then builds the instance with the root and those views. If any
 * child is absent, bind throws a NullPointerException naming the first missing id, so a finished
 * instance never holds a null view.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sobot.chat.R;

public final class ViewAssistantBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView ivSwitchMenu;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView send;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Each argument is
   * stored once in a final field.
   */
  private ViewAssistantBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull LinearLayout inputContainer,
      @NonNull EditText inputEdit, @NonNull ImageView ivSwitchMenu,
      @NonNull LinearLayout menuContainer, @NonNull TextView send, @NonNull View viewLine,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.inputContainer = inputContainer;
    this.inputEdit = inputEdit;
    this.ivSwitchMenu = ivSwitchMenu;
    this.menuContainer = menuContainer;
    this.send = send;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssistantBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssistantBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater build the root's layout params from that
    // parent without adding it, so adding happens only below and only when asked. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_assistant_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssistantBottomMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block with id still holding the failed lookup, skipping the
    // constructor and reaching the throw.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Plain integer ids are looked up the same way as the R constants. On failure
      // getResourceName still turns the number into its resource name for the message.
      id = 2131363819;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = 2131363820;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.iv_switch_menu;
      ImageView ivSwitchMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchMenu == null) {
        break missingId;
      }

      id = 2131365319;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = 2131369216;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new ViewAssistantBottomMenuBinding((ConstraintLayout) rootView, contentContainer,
          inputContainer, inputEdit, ivSwitchMenu, menuContainer, send, viewLine, viewLine1);
    }
    // For example, if inputEdit is absent the block breaks with id set to that view's id, and
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
