/*
 * Wraps the inflated dialog_activity_center_close_tip layout, whose root is a CardView, and holds
 * references to two text views and an image. Inflate builds the tree and passes it to bind, which
 * looks up the three children by ID. If all three are found, bind builds the binding; otherwise it
 * throws, naming the first missing ID.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogActivityCenterCloseTipBinding implements ViewBinding {
  /**
   * Typed as CardView, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView knownTv;

  @NonNull
  public final ImageView topView;

  private DialogActivityCenterCloseTipBinding(@NonNull CardView rootView,
      @NonNull TextView descView, @NonNull TextView knownTv, @NonNull ImageView topView) {
    this.rootView = rootView;
    this.descView = descView;
    this.knownTv = knownTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityCenterCloseTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityCenterCloseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using the parent only for layout parameters. Attaching is done below,
    // and passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_activity_center_close_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityCenterCloseTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if this view and a later one are both missing, this one is the one
      // reported.
      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.known_tv;
      TextView knownTv = ViewBindings.findChildViewById(rootView, id);
      if (knownTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      ImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root view is not a CardView.
      return new DialogActivityCenterCloseTipBinding((CardView) rootView, descView, knownTv,
          topView);
    }
    // Converts the ID left over from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
