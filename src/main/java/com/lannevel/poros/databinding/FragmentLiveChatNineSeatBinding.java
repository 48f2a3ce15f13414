/*
 * Binds the fragment_live_chat_nine_seat layout, a ConstraintLayout holding nine MoreLiveVoiceView
 * children, to typed fields: livingAnchor plus eight seats named voiceViewOne through
 * voiceViewEight. inflate builds the tree and calls bind, which needs all nine IDs and throws a
 * NullPointerException naming the first one it fails to find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.view.MoreLiveVoiceView;

public final class FragmentLiveChatNineSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field has the same type, so only the field name tells the anchor from a numbered seat.
   */
  @NonNull
  public final MoreLiveVoiceView livingAnchor;

  @NonNull
  public final MoreLiveVoiceView voiceViewEight;

  @NonNull
  public final MoreLiveVoiceView voiceViewFive;

  @NonNull
  public final MoreLiveVoiceView voiceViewFour;

  @NonNull
  public final MoreLiveVoiceView voiceViewOne;

  @NonNull
  public final MoreLiveVoiceView voiceViewSeven;

  @NonNull
  public final MoreLiveVoiceView voiceViewSix;

  @NonNull
  public final MoreLiveVoiceView voiceViewThree;

  @NonNull
  public final MoreLiveVoiceView voiceViewTwo;

  /**
   * Parameter order is alphabetical by name (Eight, Five, Four, One, Seven, Six, Three, Two), not
   * numeric. Because all share one type, a reordered call still compiles and maps views to the
   * wrong fields.
   */
  private FragmentLiveChatNineSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoreLiveVoiceView livingAnchor, @NonNull MoreLiveVoiceView voiceViewEight,
      @NonNull MoreLiveVoiceView voiceViewFive, @NonNull MoreLiveVoiceView voiceViewFour,
      @NonNull MoreLiveVoiceView voiceViewOne, @NonNull MoreLiveVoiceView voiceViewSeven,
      @NonNull MoreLiveVoiceView voiceViewSix, @NonNull MoreLiveVoiceView voiceViewThree,
      @NonNull MoreLiveVoiceView voiceViewTwo) {
    this.rootView = rootView;
    this.livingAnchor = livingAnchor;
    this.voiceViewEight = voiceViewEight;
    this.voiceViewFive = voiceViewFive;
    this.voiceViewFour = voiceViewFour;
    this.voiceViewOne = voiceViewOne;
    this.voiceViewSeven = voiceViewSeven;
    this.voiceViewSix = voiceViewSix;
    this.voiceViewThree = voiceViewThree;
    this.voiceViewTwo = voiceViewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatNineSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatNineSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the inflated root instead of parent, which is
    // the view bind expects. parent must be non-null if attachToParent is true, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_live_chat_nine_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatNineSeatBinding bind(@NonNull View rootView) {
    int id;
    // IDs are tried in the same alphabetical order as the fields. If voiceViewFive and
    // voiceViewFour are both absent, voiceViewFive is checked first, so the message names only it.
    missingId: {
      // R.id.livingAnchor also appears in the five-seat binding as an AnchorOrCPLiveVoiceView.
      // Here the assignment casts to MoreLiveVoiceView, so this layout must hold that class or
      // ClassCastException is thrown.
      id = R.id.livingAnchor;
      MoreLiveVoiceView livingAnchor = ViewBindings.findChildViewById(rootView, id);
      if (livingAnchor == null) {
        break missingId;
      }

      id = R.id.voiceViewEight;
      MoreLiveVoiceView voiceViewEight = ViewBindings.findChildViewById(rootView, id);
      if (voiceViewEight == null) {
        break missingId;
      }

      id = R.id.voiceViewFive;
      MoreLiveVoiceView voiceViewFive = ViewBindings.findChildViewById(rootView, id);
      if (voiceViewFive == null) {
        break missingId;
      }

      id = R.id.voiceViewFour;
      MoreLiveVoiceView voiceViewFour = ViewBindings.findChildViewById(rootView, id);
      if (voiceViewFour == null) {
        break missingId;
      }

      id = R.id.voiceViewOne;
      MoreLiveVoiceView voiceViewOne = ViewBindings.findChildViewById(rootView, id);
      if (voiceViewOne == null) {
        break missingId;
      }

      id = R.id.voiceViewSeven;
      MoreLiveVoiceView voiceViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (voiceViewSeven == null) {
        break missingId;
      }

      id = R.id.voiceViewSix;
      MoreLiveVoiceView voiceViewSix = ViewBindings.findChildViewById(rootView, id);
      if (voiceViewSix == null) {
        break missingId;
      }

      id = R.id.voiceViewThree;
      MoreLiveVoiceView voiceViewThree = ViewBindings.findChildViewById(rootView, id);
      if (voiceViewThree == null) {
        break missingId;
      }

      id = R.id.voiceViewTwo;
      MoreLiveVoiceView voiceViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (voiceViewTwo == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, not seat order.
      return new FragmentLiveChatNineSeatBinding((ConstraintLayout) rootView, livingAnchor,
          voiceViewEight, voiceViewFive, voiceViewFour, voiceViewOne, voiceViewSeven, voiceViewSix,
          voiceViewThree, voiceViewTwo);
    }
    // Only a break reaches here, with id left on the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
