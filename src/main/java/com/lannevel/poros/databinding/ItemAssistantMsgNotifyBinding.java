/*
 * Binds the item_assistant_msg_notify layout: a menu container, an image and a body text sit
 * inside a root ConstraintLayout. The root also serves as nimMessageItemTextContainer, so that
 * field and getRoot return one object. inflate creates the tree and calls bind, which looks up the
 * three children and fails on the first missing one. Only after those lookups succeed does bind
 * cast the root and build the holder.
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

public final class ItemAssistantMsgNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final ImageView nimMessageItemImage;

  @NonNull
  public final TextView nimMessageItemTextBody;

  /**
   * Refers to the same view as rootView; the root carries this ID in the layout, so it is not
   * found by a child lookup.
   */
  @NonNull
  public final ConstraintLayout nimMessageItemTextContainer;

  private ItemAssistantMsgNotifyBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAssistantMsgNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container, so size attributes on the root
    // only take effect once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistantMsgNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params here. Attachment, when requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assistant_msg_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistantMsgNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only three IDs are searched. The text container is the root itself and is taken by casting
    // rootView rather than by lookup.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout. On success this
      // field and the rootView argument below are the same reference.
      ConstraintLayout nimMessageItemTextContainer = (ConstraintLayout) rootView;

      return new ItemAssistantMsgNotifyBinding((ConstraintLayout) rootView, menuContainer,
          nimMessageItemImage, nimMessageItemTextBody, nimMessageItemTextContainer);
    }
    // Reached only through a break, so id holds the first unresolved ID, for example
    // R.id.nim_message_item_image when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
