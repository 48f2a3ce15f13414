/*
 * Inflates the star view layout, or wraps an existing view, and resolves fifteen child views into
 * final public fields. The children include a PAG animation view, a round progress view, a custom
 * star animation view and two ConstraintLayout Groups. Both inflate overloads go through bind.
 * bind checks each id in order and throws on the first one that is absent, so a returned binding
 * never holds a null field. The root must be a ConstraintLayout, because bind casts it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;
import com.lannevel.porostwo.business.live.star.GetStarAnimView;
import com.lannevel.porostwo.widgets.RoundProgressView;

import org.libpag.PAGView;

/**
 * One instance maps to one inflated tree. Its fields are final and never re-resolved.
 */
public final class StarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final GetStarAnimView getAnimation;

  @NonNull
  public final TextView getTv;

  @NonNull
  public final FrameLayout makeFL;

  @NonNull
  public final TextView makeTv;

  @NonNull
  public final RoundProgressView progressView;

  @NonNull
  public final ImageView right;

  /**
   * A Space draws nothing and takes no touches. It exists only to take up room in the constraint
   * layout.
   */
  @NonNull
  public final Space space;

  /**
   * Typed as a libpag PAGView, not an ImageView, so it plays PAG animation files through that
   * library's API rather than showing drawables.
   */
  @NonNull
  public final PAGView starIv;

  @NonNull
  public final ImageView starLimitIv;

  @NonNull
  public final ImageView timeDownIv;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility or elevation applies to
   * every view it references inside this root, which is why the root must stay a ConstraintLayout.
   */
  @NonNull
  public final Group timeGroup;

  @NonNull
  public final TextView timeTv;

  /**
   * Works like timeGroup: toggling it shows or hides all the views it references together.
   */
  @NonNull
  public final Group tipGroup;

  @NonNull
  public final TextView tipTv;

  private StarViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull GetStarAnimView getAnimation, @NonNull TextView getTv, @NonNull FrameLayout makeFL,
      @NonNull TextView makeTv, @NonNull RoundProgressView progressView, @NonNull ImageView right,
      @NonNull Space space, @NonNull PAGView starIv, @NonNull ImageView starLimitIv,
      @NonNull ImageView timeDownIv, @NonNull Group timeGroup, @NonNull TextView timeTv,
      @NonNull Group tipGroup, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.getAnimation = getAnimation;
    this.getTv = getTv;
    this.makeFL = makeFL;
    this.makeTv = makeTv;
    this.progressView = progressView;
    this.right = right;
    this.space = space;
    this.starIv = starIv;
    this.starLimitIv = starLimitIv;
    this.timeDownIv = timeDownIv;
    this.timeGroup = timeGroup;
    this.timeTv = timeTv;
    this.tipGroup = tipGroup;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.star_view_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarViewLayoutBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup. For example, if the space view is missing, the eight
    // earlier lookups succeed, id holds R.id.space, and the thrown message names that id.
    missingId: {
      id = 2131362585;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = 2131363369;
      GetStarAnimView getAnimation = ViewBindings.findChildViewById(rootView, id);
      if (getAnimation == null) {
        break missingId;
      }

      id = 2131363370;
      TextView getTv = ViewBindings.findChildViewById(rootView, id);
      if (getTv == null) {
        break missingId;
      }

      id = 2131365240;
      FrameLayout makeFL = ViewBindings.findChildViewById(rootView, id);
      if (makeFL == null) {
        break missingId;
      }

      id = 2131365243;
      TextView makeTv = ViewBindings.findChildViewById(rootView, id);
      if (makeTv == null) {
        break missingId;
      }

      id = 2131365814;
      RoundProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.starIv;
      PAGView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.starLimitIv;
      ImageView starLimitIv = ViewBindings.findChildViewById(rootView, id);
      if (starLimitIv == null) {
        break missingId;
      }

      id = 2131367228;
      ImageView timeDownIv = ViewBindings.findChildViewById(rootView, id);
      if (timeDownIv == null) {
        break missingId;
      }

      id = 2131367229;
      Group timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      id = 2131367232;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = 2131367245;
      Group tipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipGroup == null) {
        break missingId;
      }

      id = 2131367252;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. The root cast fails with ClassCastException
      // if the layout's root is of another type.
      return new StarViewLayoutBinding((ConstraintLayout) rootView, closeIv, getAnimation, getTv,
          makeFL, makeTv, progressView, right, space, starIv, starLimitIv, timeDownIv, timeGroup,
          timeTv, tipGroup, tipTv);
    }
    // Converts the failing id to its resource name for the exception text. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
