/*
 * Binds the voice_channel_view layout to a parent supplied by the caller: inflate adds the
 * layout's content into that parent and then binds the parent itself, so getRoot returns the
 * parent and contentFl is a child found under it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class VoiceChannelViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout contentFl;

  private VoiceChannelViewBinding(@NonNull View rootView, @NonNull FrameLayout contentFl) {
    this.rootView = rootView;
    this.contentFl = contentFl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceChannelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, R.id.content_fl);
      if (contentFl == null) {
        break missingId;
      }

      return new VoiceChannelViewBinding(rootView, contentFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VoiceChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked because the parent is both where the content is attached and the view the holder
    // binds.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent; its return value is ignored because bind searches parent
    // directly.
    inflater.inflate(R.layout.voice_channel_view, parent);
    return bind(parent);
  }
}
