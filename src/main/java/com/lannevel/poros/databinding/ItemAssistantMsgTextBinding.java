/*
 * Binds the item_assistant_msg_text layout, with a menu container, an image and body text inside a
 * root ConstraintLayout that doubles as the text container. The field set and lookup order match
 * those of the notify message binding, but they read item_assistant_msg_text. Either inflate
 * overload leads to bind, which checks every required child before the private constructor runs.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemAssistantMsgTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final ImageView nimMessageItemImage;

  @NonNull
  public final TextView nimMessageItemTextBody;

  /**
   * This holds the same object as rootView, so changes made through it act on the whole item.
   */
  @NonNull
  public final ConstraintLayout nimMessageItemTextContainer;

  private ItemAssistantMsgTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout menuContainer, @NonNull ImageView nimMessageItemImage,
      @NonNull TextView nimMessageItemTextBody,
      @NonNull ConstraintLayout nimMessageItemTextContainer) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.nimMessageItemImage = nimMessageItemImage;
    this.nimMessageItemTextBody = nimMessageItemTextBody;
    this.nimMessageItemTextContainer = nimMessageItemTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistantMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false, and addView performs the attach afterwards. A null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_assistant_msg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantMsgTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run as menu_container, then nim_message_item_image, then
    // nim_message_item_text_body. The first absent view ends the block with id still set to its
    // ID.
    missingId: {
      id = R.id.menu_container;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.nim_message_item_image;
      ImageView nimMessageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemImage == null) {
        break missingId;
      }

      id = R.id.nim_message_item_text_body;
      TextView nimMessageItemTextBody = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemTextBody == null) {
        break missingId;
      }

      // The root itself fills the container role, so no lookup is done. A non-ConstraintLayout
      // root throws ClassCastException here.
      ConstraintLayout nimMessageItemTextContainer = (ConstraintLayout) rootView;

      return new ItemAssistantMsgTextBinding((ConstraintLayout) rootView, menuContainer,
          nimMessageItemImage, nimMessageItemTextBody, nimMessageItemTextContainer);
    }
    // The thrown message names the missing view's full resource name, ending for example in
    // id/menu_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
