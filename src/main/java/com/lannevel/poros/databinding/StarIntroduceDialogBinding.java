/*
 * Inflates the star introduce dialog layout, or wraps a view that is already inflated, and
 * resolves its fourteen child views into final public fields so callers skip repeated lookups.
 * Both inflate overloads end in bind. bind looks up each view by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. bind casts the root view to
 * ConstraintLayout. Every field is set once in the private constructor.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.porostwo.widgets.CustomHorizontalProgressView;
import com.sobot.chat.R;

/**
 * Each instance points into exactly one view tree. Its fields are final, so they are not refreshed
 * if views in that tree are later replaced.
 */
public final class StarIntroduceDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the ConstraintLayout that bind cast it
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDescTv;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView konwTv;

  @NonNull
  public final View line;

  /**
   * A custom horizontal progress view, looked up and cast like the plain widgets.
   */
  @NonNull
  public final CustomHorizontalProgressView progress;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ConstraintLayout ruleGroup;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView todayCountTv;

  @NonNull
  public final TextView todayGetCount;

  private StarIntroduceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countDescTv, @NonNull LinearLayout countLayout,
      @NonNull TextView countTv, @NonNull TextView descTv, @NonNull TextView konwTv,
      @NonNull View line, @NonNull CustomHorizontalProgressView progress,
      @NonNull RelativeLayout progressLayout, @NonNull ConstraintLayout ruleGroup,
      @NonNull TextView ruleTv, @NonNull ImageView starIv, @NonNull TextView titleTv,
      @NonNull TextView todayCountTv, @NonNull TextView todayGetCount) {
    this.rootView = rootView;
    this.countDescTv = countDescTv;
    this.countLayout = countLayout;
    this.countTv = countTv;
    this.descTv = descTv;
    this.konwTv = konwTv;
    this.line = line;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.ruleGroup = ruleGroup;
    this.ruleTv = ruleTv;
    this.starIv = starIv;
    this.titleTv = titleTv;
    this.todayCountTv = todayCountTv;
    this.todayGetCount = todayGetCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, which is the view a dialog would use as its
    // content.
    return rootView;
  }

  @NonNull
  public static StarIntroduceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the XML layout_ attributes of the root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarIntroduceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params. Attaching
    // happens in addView below, so bind gets the layout root rather than the parent that
    // inflate(..., true) would return.
    View root = inflater.inflate(R.layout.star_introduce_dialog, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarIntroduceDialogBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id at the failing view. For
    // example, if countTv is absent, the three views before it resolve, id holds countTv's value,
    // and the message names that resource.
    missingId: {
      id = 2131362694;
      TextView countDescTv = ViewBindings.findChildViewById(rootView, id);
      if (countDescTv == null) {
        break missingId;
      }

      id = 2131362696;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = 2131362699;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = 2131362838;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.konwTv;
      TextView konwTv = ViewBindings.findChildViewById(rootView, id);
      if (konwTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131365790;
      CustomHorizontalProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131365801;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = 2131366137;
      ConstraintLayout ruleGroup = ViewBindings.findChildViewById(rootView, id);
      if (ruleGroup == null) {
        break missingId;
      }

      id = 2131366138;
      TextView ruleTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleTv == null) {
        break missingId;
      }

      id = R.id.starIv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      id = 2131367285;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = 2131367304;
      TextView todayCountTv = ViewBindings.findChildViewById(rootView, id);
      if (todayCountTv == null) {
        break missingId;
      }

      id = 2131367305;
      TextView todayGetCount = ViewBindings.findChildViewById(rootView, id);
      if (todayGetCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new StarIntroduceDialogBinding((ConstraintLayout) rootView, countDescTv, countLayout,
          countTv, descTv, konwTv, line, progress, progressLayout, ruleGroup, ruleTv, starIv,
          titleTv, todayCountTv, todayGetCount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
