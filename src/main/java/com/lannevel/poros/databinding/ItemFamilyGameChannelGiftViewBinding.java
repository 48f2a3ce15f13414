/*
 * Wraps the gift item view tree, whose root is a FrameLayout holding one TextView, contentTv.
 * inflate builds the tree from item_family_game_channel_gift_view and passes the new root to bind.
 * bind finds contentTv and stores it with the root in a final holder, or throws naming the id it
 * could not find. Callers read contentTv directly and use getRoot to place the item.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemFamilyGameChannelGiftViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentTv;

  private ItemFamilyGameChannelGiftViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyGameChannelGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyGameChannelGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent then only supplies layout
    // params, and the call returns the new root rather than the parent, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.item_family_game_channel_gift_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyGameChannelGiftViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The root has to be a FrameLayout; any other root type fails here with a ClassCastException
      // instead of the missing-view message.
      return new ItemFamilyGameChannelGiftViewBinding((FrameLayout) rootView, contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
