/*
 * Binds the dialog_live_voice_ktv layout: a root ConstraintLayout, exposed both through getRoot
 * and through the dialogLayout field, plus a text view, a MagicIndicator and a ViewPager2. bind
 * takes the root as dialogLayout without any lookup, then finds the remaining three children by id
 * and throws naming the first one missing. inflate only creates the tree, optionally attaches it,
 * and delegates to bind.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogLiveVoiceKtvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so dialogLayout and getRoot() return one instance and a change
   * made through either affects both.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final TextView feedBackSong;

  @NonNull
  public final MagicIndicator mitTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private DialogLiveVoiceKtvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogLayout, @NonNull TextView feedBackSong,
      @NonNull MagicIndicator mitTitle, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.feedBackSong = feedBackSong;
    this.mitTitle = mitTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveVoiceKtvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveVoiceKtvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent used only for layout params; attachment is done explicitly
    // below.
    View root = inflater.inflate(R.layout.dialog_live_voice_ktv, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveVoiceKtvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the dialog layout.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      // The root cast above runs before any lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before the missing-view checks start.
      id = R.id.feed_back_song;
      TextView feedBackSong = ViewBindings.findChildViewById(rootView, id);
      if (feedBackSong == null) {
        break missingId;
      }

      id = R.id.mit_title;
      MagicIndicator mitTitle = ViewBindings.findChildViewById(rootView, id);
      if (mitTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // rootView and dialogLayout are passed as the same reference, which is why the two fields
      // alias.
      return new DialogLiveVoiceKtvBinding((ConstraintLayout) rootView, dialogLayout, feedBackSong,
          mitTitle, vpContent);
    }
    // id holds whichever of feed_back_song, mit_title or vp_content was checked last, which is the
    // one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
