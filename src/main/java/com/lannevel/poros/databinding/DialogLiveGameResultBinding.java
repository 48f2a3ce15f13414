/*
 * Binds the dialog_live_game_result layout: a ConstraintLayout root with eleven required children
 * of image, text, layout, scroll and plain view types. inflate builds the tree detached and
 * attaches it only when asked, then passes it to bind. bind resolves the children in declaration
 * order. The binding is created only if every child is found; otherwise a NullPointerException
 * names the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;

public final class DialogLiveGameResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ImageView ivMineAvatar;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final LinearLayout teamMember;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout upLayout;

  /**
   * Plain View with no cast in bind, so any view type under its id satisfies the check.
   */
  @NonNull
  public final View vBottomDiv;

  /**
   * Private and called only by bind. Its parameter order matches bind's lookup order, which is
   * also the order in which missing views are detected.
   */
  private DialogLiveGameResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg1,
      @NonNull ImageView bg2, @NonNull ImageView close, @NonNull NestedScrollView content,
      @NonNull ImageView ivMineAvatar, @NonNull ImageView resultImg,
      @NonNull LinearLayout teamMember, @NonNull TextView tip, @NonNull TextView tvTitle,
      @NonNull LinearLayout upLayout, @NonNull View vBottomDiv) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.close = close;
    this.content = content;
    this.ivMineAvatar = ivMineAvatar;
    this.resultImg = resultImg;
    this.teamMember = teamMember;
    this.tip = tip;
    this.tvTitle = tvTitle;
    this.upLayout = upLayout;
    this.vBottomDiv = vBottomDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveGameResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout root for bind's cast. Attaching is then
    // done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_game_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGameResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out on null. id therefore always holds the id
    // of the failing view when control reaches the error path after the block.
    missingId: {
      id = 2131362063;
      ImageView bg1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = 2131362064;
      ImageView bg2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = 2131362574;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      // Cast to NestedScrollView: a different view type under this id throws ClassCastException
      // rather than the missing-view NullPointerException.
      NestedScrollView content = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131364127;
      ImageView ivMineAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = 2131365967;
      ImageView resultImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = 2131367113;
      LinearLayout teamMember = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamMember == null) {
        break missingId;
      }

      id = 2131367241;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = 2131368037;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131369023;
      LinearLayout upLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (upLayout == null) {
        break missingId;
      }

      id = 2131369090;
      // No cast here, matching the plain View field type.
      View vBottomDiv = ViewBindings.findChildViewById(rootView, id);
      if (vBottomDiv == null) {
        break missingId;
      }

      // All eleven children were found; the root must be a ConstraintLayout or this cast throws.
      return new DialogLiveGameResultBinding((ConstraintLayout) rootView, bg1, bg2, close, content,
          ivMineAvatar, resultImg, teamMember, tip, tvTitle, upLayout, vBottomDiv);
    }
    // Example: if only tip is missing, bg1 through teamMember resolve, the block breaks with id
    // set to tip's id, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
