/*
 * Inflates or wraps the dialog_rtc_appraise layout and exposes nine of its views as final fields
 * next to the root. Both inflate overloads end in bind, and bind can also be called directly on a
 * tree already inflated from that layout. bind looks up each view by ID in a fixed order and
 * throws on the first one that is absent, so a returned instance never holds a null field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.FiveScoreEvaluateView;
import com.lannevel.porostwo.widgets.SelectionEditTex;

public final class DialogRtcAppraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final SelectionEditTex contentEt;

  /**
   * contentView is the root itself, cast rather than looked up, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView lvDescView;

  @NonNull
  public final AppCompatTextView okTv;

  @NonNull
  public final FiveScoreEvaluateView scoreView;

  @NonNull
  public final Group selectContentView;

  @NonNull
  public final AppCompatTextView titleTv;

  private DialogRtcAppraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull SelectionEditTex contentEt,
      @NonNull ConstraintLayout contentView, @NonNull Flow flow, @NonNull TextView lvDescView,
      @NonNull AppCompatTextView okTv, @NonNull FiveScoreEvaluateView scoreView,
      @NonNull Group selectContentView, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentEt = contentEt;
    this.contentView = contentView;
    this.flow = flow;
    this.lvDescView = lvDescView;
    this.okTv = okTv;
    this.scoreView = scoreView;
    this.selectContentView = selectContentView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied and nothing is attached.
   */
  @NonNull
  public static DialogRtcAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRtcAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds the root's layout params from it, and
    // attaching is left to addView below. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rtc_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRtcAppraiseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this labeled block
    // leaves it naming the first missing view. The order of lookups decides which name is reported
    // when several views are absent.
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_et;
      SelectionEditTex contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      // The content view is the root layout itself.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.lv_desc_view;
      TextView lvDescView = ViewBindings.findChildViewById(rootView, id);
      if (lvDescView == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      AppCompatTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.score_view;
      FiveScoreEvaluateView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.select_content_view;
      Group selectContentView = ViewBindings.findChildViewById(rootView, id);
      if (selectContentView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Both this cast and the earlier contentView cast assume the root is a ConstraintLayout; any
      // other root type throws ClassCastException instead of the missing-view exception.
      return new DialogRtcAppraiseBinding((ConstraintLayout) rootView, closeIv, contentEt,
          contentView, flow, lvDescView, okTv, scoreView, selectContentView, titleTv);
    }
    // For example, if close_iv and content_et are found but flow is not, id still equals R.id.flow
    // here, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
