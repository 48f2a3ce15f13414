/*
 * Binds the family_voice_message_list_view layout, which has no root of its own: inflate adds its
 * contents straight into the given parent, and the parent becomes the binding's root. bind then
 * requires a RecyclerView with id messageRv somewhere under that root.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * getRoot returns the parent passed to inflate, not a view created from this layout.
 */
public final class FamilyVoiceMessageListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView messageRv;

  private FamilyVoiceMessageListViewBinding(@NonNull View rootView,
      @NonNull RecyclerView messageRv) {
    this.rootView = rootView;
    this.messageRv = messageRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists, because the layout can only be inflated into an existing container.
   */
  @NonNull
  public static FamilyVoiceMessageListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children directly to parent. bind therefore
    // receives the parent itself rather than the inflated view.
    inflater.inflate(R.layout.family_voice_message_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FamilyVoiceMessageListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is assigned only on failure, since there is just one lookup.
      RecyclerView messageRv = ViewBindings.findChildViewById(rootView, R.id.messageRv);
      if (messageRv == null) {
        id = R.id.messageRv;
        break missingId;
      }
      return new FamilyVoiceMessageListViewBinding(rootView, messageRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
