/*
 * Binds the layout dialog_about_open_tiger_template to typed fields: a LinearLayout root, one
 * close image and five text views. inflate builds the view tree and passes it to bind. bind looks
 * up each child by id and throws on the first one that is missing, so a binding exists only with
 * every field set.
 */
package com.lannevel.libsprite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.libsprite.R;

public final class DialogAboutOpenTigerTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the layout's root to LinearLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvRewardOneTitle;

  @NonNull
  public final TextView tvRewardTwoTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogAboutOpenTigerTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvDesc2, @NonNull TextView tvRewardOneTitle,
      @NonNull TextView tvRewardTwoTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvRewardOneTitle = tvRewardOneTitle;
    this.tvRewardTwoTitle = tvRewardTwoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given a parent's layout params.
   */
  @NonNull
  public static DialogAboutOpenTigerTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated unattached, while the parent still supplies layout params. It is
   * added afterwards when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogAboutOpenTigerTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_about_open_tiger_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutOpenTigerTemplateBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so after a break it names the first view that was not found.
    int id;
    // Lookups run in field order inside this labelled block. A null breaks out to the exception
    // below; reaching the end returns the binding.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_reward_one_title;
      TextView tvRewardOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward_two_title;
      TextView tvRewardTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTwoTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAboutOpenTigerTemplateBinding((LinearLayout) rootView, ivClose, tvTitle,
          tvDesc, tvDesc2, tvRewardOneTitle, tvRewardTwoTitle);
    }
    // getResourceName gives the full name, such as com.lannevel.libsprite:id/tv_desc2, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
