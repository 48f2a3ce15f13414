/*
 * Binds the fragment_music_panel layout to a ConstraintLayout root and typed children, one of them
 * a FloatLyricsView from the com.zlm.hp.lyrics library. inflate builds the tree detached, adds it
 * to a parent only when asked, and passes the root to bind. bind finds each child in turn and
 * throws with the resource name of the first one missing, so a returned binding always holds every
 * view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.zlm.hp.lyrics.widget.FloatLyricsView;

public final class FragmentMusicPanelBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; its visibility is applied to every view it references.
   */
  @NonNull
  public final Group clAction;

  @NonNull
  public final ImageView ivOpenAudioPanel;

  @NonNull
  public final LinearLayout llSwitch;

  /**
   * A second ConstraintLayout, found under the root, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout lrcContainer;

  /**
   * Cast to FloatLyricsView in bind, so the view at this id must be that class or a subclass of
   * it.
   */
  @NonNull
  public final FloatLyricsView lrcView;

  /**
   * This and the next three fields are all TextViews, told apart only by their position in the
   * constructor call.
   */
  @NonNull
  public final TextView tvAccompany;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvSwitch;

  private FragmentMusicPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Group clAction,
      @NonNull ImageView ivOpenAudioPanel, @NonNull LinearLayout llSwitch,
      @NonNull ConstraintLayout lrcContainer, @NonNull FloatLyricsView lrcView,
      @NonNull TextView tvAccompany, @NonNull TextView tvFeedback, @NonNull TextView tvOriginal,
      @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.ivOpenAudioPanel = ivOpenAudioPanel;
    this.llSwitch = llSwitch;
    this.lrcContainer = lrcContainer;
    this.lrcView = lrcView;
    this.tvAccompany = tvAccompany;
    this.tvFeedback = tvFeedback;
    this.tvOriginal = tvOriginal;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each lookup, so a break leaves it naming the first absent view. If only
    // tvOriginal is missing, the message names its resource, and tvSwitch is never looked up.
    missingId: {
      id = 2131362469;
      Group clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = 2131364142;
      ImageView ivOpenAudioPanel = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAudioPanel == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = 2131365223;
      ConstraintLayout lrcContainer = ViewBindings.findChildViewById(rootView, id);
      if (lrcContainer == null) {
        break missingId;
      }

      id = 2131365224;
      FloatLyricsView lrcView = ViewBindings.findChildViewById(rootView, id);
      if (lrcView == null) {
        break missingId;
      }

      id = 2131367377;
      TextView tvAccompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAccompany == null) {
        break missingId;
      }

      id = 2131367594;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = 2131367825;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = 2131368006;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here. The four TextView
      // arguments are positional, so their order must follow the constructor's parameters.
      return new FragmentMusicPanelBinding((ConstraintLayout) rootView, clAction, ivOpenAudioPanel,
          llSwitch, lrcContainer, lrcView, tvAccompany, tvFeedback, tvOriginal, tvSwitch);
    }
    // Reached only through a break; the resource name of id makes the failure point to the layout
    // entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
