/*
 * Binds the item layout shown for unknown messages, a RelativeLayout with one required image view.
 * Both inflate overloads load that layout and pass the root to bind, which checks the image and
 * either builds the binding or throws naming the missing ID.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class MessageItemUnknownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView messageItemUnsupportImage;

  private MessageItemUnknownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView messageItemUnsupportImage) {
    this.rootView = rootView;
    this.messageItemUnsupportImage = messageItemUnsupportImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is named message_item_unknow; the parent gives layout params, and
    // attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item_unknow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemUnknownBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.messageItemUnsupportImage;
      ImageView messageItemUnsupportImage = ViewBindings.findChildViewById(rootView, id);
      if (messageItemUnsupportImage == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type makes this cast throw
      // ClassCastException.
      return new MessageItemUnknownBinding((RelativeLayout) rootView, messageItemUnsupportImage);
    }
    // Only one lookup can fail, so the message always names messageItemUnsupportImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
