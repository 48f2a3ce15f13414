/*
 * Gives typed access to a ConstraintLayout-rooted guide layout and three of its children: a plain
 * view, an image and a text view. Both inflate overloads create the view tree and pass its root to
 * bind. bind looks each child up by resource id and either returns a binding whose fields are all
 * set or throws. Callers use getRoot to place the whole tree on screen and the public fields to
 * change the children.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FirstOnMicGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstOnMicGuide;

  @NonNull
  public final ImageView icFirstMicHand;

  @NonNull
  public final TextView onMicPlayToMakeCp;

  private FirstOnMicGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstOnMicGuide, @NonNull ImageView icFirstMicHand,
      @NonNull TextView onMicPlayToMakeCp) {
    this.rootView = rootView;
    this.firstOnMicGuide = firstOnMicGuide;
    this.icFirstMicHand = icFirstMicHand;
    this.onMicPlayToMakeCp = onMicPlayToMakeCp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstOnMicGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstOnMicGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from it; attaching
    // happens separately below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.first_on_mic_guide_layout, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstOnMicGuideLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing.
    int id;
    // Each break leaves id holding the id whose lookup just failed, and the code after the block
    // reports exactly that id.
    missingId: {
      id = R.id.first_on_mic_guide;
      View firstOnMicGuide = ViewBindings.findChildViewById(rootView, id);
      if (firstOnMicGuide == null) {
        break missingId;
      }

      id = R.id.ic_first_mic_hand;
      ImageView icFirstMicHand = ViewBindings.findChildViewById(rootView, id);
      if (icFirstMicHand == null) {
        break missingId;
      }

      id = R.id.on_mic_play_to_make_cp;
      TextView onMicPlayToMakeCp = ViewBindings.findChildViewById(rootView, id);
      if (onMicPlayToMakeCp == null) {
        break missingId;
      }

      // All three lookups succeeded to reach this point; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new FirstOnMicGuideLayoutBinding((ConstraintLayout) rootView, firstOnMicGuide,
          icFirstMicHand, onMicPlayToMakeCp);
    }
    // For example, if ic_first_mic_hand is absent, first_on_mic_guide has already been found, id
    // equals R.id.ic_first_mic_hand, and the message ends with that resource's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
