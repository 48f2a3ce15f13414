/*
 * Wraps the input_item_quick_message layout: inflate inflates it and passes the root to bind,
 * which looks up its single TextView and either returns a binding or throws if that view is
 * absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class InputItemQuickMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvQuickMessage;

  private InputItemQuickMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTvQuickMessage) {
    this.rootView = rootView;
    this.itemTvQuickMessage = itemTvQuickMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputItemQuickMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputItemQuickMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root even when parent is
    // given, which is what bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.input_item_quick_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputItemQuickMessageBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block; the id is looked up once, and if it is
    // missing its resource name goes into the exception message.
    int id = R.id.item_tv_quick_message;
    TextView itemTvQuickMessage = ViewBindings.findChildViewById(rootView, id);
    if (itemTvQuickMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new InputItemQuickMessageBinding((LinearLayout) rootView, itemTvQuickMessage);
  }
}
