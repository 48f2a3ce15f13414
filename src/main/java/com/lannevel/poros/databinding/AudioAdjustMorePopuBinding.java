/*
 * Binds the audio_adjust_more_popu layout, holding its FrameLayout root and the TextView with ID
 * desc_text_view. Instances are built only by bind, which checks that TextView first, so
 * descTextView is never null once a binding exists.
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

public final class AudioAdjustMorePopuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descTextView;

  private AudioAdjustMorePopuBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descTextView) {
    this.rootView = rootView;
    this.descTextView = descTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioAdjustMorePopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioAdjustMorePopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only sets the root's layout params. With attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.audio_adjust_more_popu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioAdjustMorePopuBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.desc_text_view;
      // Looked up below rootView. On a miss the block is left with id still equal to
      // R.id.desc_text_view, which supplies the error text.
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      return new AudioAdjustMorePopuBinding((FrameLayout) rootView, descTextView);
    }
    // Converts the numeric id into its full resource name, so the message shows a name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
