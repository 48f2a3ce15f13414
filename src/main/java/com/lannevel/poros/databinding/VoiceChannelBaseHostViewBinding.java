/*
 * Binds a host layout that brings no root view of its own: inflate adds the layout's views
 * straight into the caller's parent, and that parent becomes the binding root. bind then finds the
 * backpack and mall buttons, the content frame and the empty text view inside the parent, and
 * fails on the first one that is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class VoiceChannelBaseHostViewBinding implements ViewBinding {
  /**
   * When the binding is created through inflate, this is the caller's parent, so getRoot returns a
   * view that this binding did not create.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBackpack;

  @NonNull
  public final ImageView btnMall;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final TextView emptyView;

  private VoiceChannelBaseHostViewBinding(@NonNull View rootView,
      @NonNull ImageView btnBackpack, @NonNull ImageView btnMall,
      @NonNull FrameLayout contentFl, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.btnBackpack = btnBackpack;
    this.btnMall = btnMall;
    this.contentFl = contentFl;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceChannelBaseHostViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, and the parent is required because it is
    // the view handed to bind as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView call
    // is made, and bind searches parent rather than the value returned here.
    inflater.inflate(R.layout.voice_channel_base_host_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VoiceChannelBaseHostViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_backpack;
      ImageView btnBackpack = ViewBindings.findChildViewById(rootView, id);
      if (btnBackpack == null) {
        break missingId;
      }

      id = R.id.btn_mall;
      ImageView btnMall = ViewBindings.findChildViewById(rootView, id);
      if (btnMall == null) {
        break missingId;
      }

      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Unlike the other bindings, no cast is applied, so any View type works as the root.
      return new VoiceChannelBaseHostViewBinding(rootView, btnBackpack, btnMall, contentFl,
          emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
