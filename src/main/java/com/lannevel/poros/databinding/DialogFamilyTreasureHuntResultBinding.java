/*
 * Gives typed access to the treasure hunt result dialog. Its views include close controls, a
 * content container, a countdown text, a title and one included prize pool. inflate creates the
 * layout and passes the root to bind. bind checks each id in order and throws on the first missing
 * view, or else builds an instance. The pool is held through the same nested binding type the main
 * treasure hunt dialog uses for its pools.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFamilyTreasureHuntResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final LinearLayout layoutClose;

  /**
   * A separate ConstraintLayout inside the root. It is not the root itself, which only getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Has the same type as the main hunt dialog's five pool fields, so code that fills a
   * LayoutFamilyTreasureHuntPoolBinding can fill this one too.
   */
  @NonNull
  public final LayoutFamilyTreasureHuntPoolBinding layoutPool;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTitle;

  private DialogFamilyTreasureHuntResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg, @NonNull LinearLayout layoutClose,
      @NonNull ConstraintLayout layoutContent,
      @NonNull LayoutFamilyTreasureHuntPoolBinding layoutPool, @NonNull TextView tvCountDown,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.layoutClose = layoutClose;
    this.layoutContent = layoutContent;
    this.layoutPool = layoutPool;
    this.tvCountDown = tvCountDown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyTreasureHuntResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, and its layout attributes stay unresolved until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyTreasureHuntResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView below does so when asked. That step needs a
    // non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_family_treasure_hunt_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyTreasureHuntResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it holding the id of the first missing
      // view. The throw below relies on that.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.layout_close;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_pool;
      View layoutPool = ViewBindings.findChildViewById(rootView, id);
      if (layoutPool == null) {
        break missingId;
      }
      // Wrapping happens right after the null check. An exception from the nested bind leaves this
      // method at once, before the countdown and title are checked.
      LayoutFamilyTreasureHuntPoolBinding layoutPoolBinding = LayoutFamilyTreasureHuntPoolBinding.bind(layoutPool);

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogFamilyTreasureHuntResultBinding((ConstraintLayout) rootView, ivClose,
          ivDialogBg, layoutClose, layoutContent, layoutPoolBinding, tvCountDown, tvTitle);
    }
    // For example, if tv_count_down is absent, id holds R.id.tv_count_down and the message ends
    // with its resource name. The pool wrapper already built is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
