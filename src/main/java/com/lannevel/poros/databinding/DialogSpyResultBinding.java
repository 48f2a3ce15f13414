/*
 * Holds references to fourteen views of the dialog_spy_result layout under a LinearLayout root:
 * two LinearLayout rows, two ConstraintLayout user cells numbered 7 and 8 with a head ImageView,
 * name TextView and tag ImageView each, plus a result icon, two team name TextViews and a close
 * ImageView. bind finds each by id in a fixed order and throws on the first miss, and inflate
 * always routes through bind. A binding therefore exists only when all fourteen views were found.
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

public final class DialogSpyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared before llUserLine1, and bind looks it up first too, so a layout missing both rows
   * reports ll_user_line2.
   */
  @NonNull
  public final LinearLayout llUserLine2;

  @NonNull
  public final LinearLayout llUserLine1;

  /**
   * Only the cells for slots 7 and 8 have fields here; the child views of each cell are found by
   * searching the whole root, not the cell.
   */
  @NonNull
  public final ConstraintLayout clUser7;

  @NonNull
  public final ConstraintLayout clUser8;

  @NonNull
  public final ImageView ivUserHead7;

  @NonNull
  public final TextView tvUserName7;

  @NonNull
  public final ImageView tagIv7;

  @NonNull
  public final ImageView ivUserHead8;

  @NonNull
  public final TextView tvUserName8;

  @NonNull
  public final ImageView tagIv8;

  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final TextView tvTeamName1;

  @NonNull
  public final TextView tvTeamName2;

  @NonNull
  public final ImageView ivClose;

  /**
   * Argument order must match the call in bind exactly; several parameters share a type, such as
   * the ImageViews, so a swap would still compile but bind the wrong views.
   */
  private DialogSpyResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llUserLine2,
      @NonNull LinearLayout llUserLine1, @NonNull ConstraintLayout clUser7,
      @NonNull ConstraintLayout clUser8, @NonNull ImageView ivUserHead7,
      @NonNull TextView tvUserName7, @NonNull ImageView tagIv7, @NonNull ImageView ivUserHead8,
      @NonNull TextView tvUserName8, @NonNull ImageView tagIv8, @NonNull ImageView ivResultIcon,
      @NonNull TextView tvTeamName1, @NonNull TextView tvTeamName2, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.llUserLine2 = llUserLine2;
    this.llUserLine1 = llUserLine1;
    this.clUser7 = clUser7;
    this.clUser8 = clUser8;
    this.ivUserHead7 = ivUserHead7;
    this.tvUserName7 = tvUserName7;
    this.tagIv7 = tagIv7;
    this.ivUserHead8 = ivUserHead8;
    this.tvUserName8 = tvUserName8;
    this.tagIv8 = tagIv8;
    this.ivResultIcon = ivResultIcon;
    this.tvTeamName1 = tvTeamName1;
    this.tvTeamName2 = tvTeamName2;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives its root; a true attachToParent then adds
    // it to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_spy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpyResultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the fourteen lookups; the order runs rows, cells, cell 7
    // children, cell 8 children, then result icon, team names and close button, and the first null
    // ends the block with that id.
    missingId: {
      id = R.id.ll_user_line2;
      LinearLayout llUserLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llUserLine2 == null) {
        break missingId;
      }

      id = R.id.ll_user_line1;
      LinearLayout llUserLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llUserLine1 == null) {
        break missingId;
      }

      id = R.id.cl_user7;
      ConstraintLayout clUser7 = ViewBindings.findChildViewById(rootView, id);
      if (clUser7 == null) {
        break missingId;
      }

      id = R.id.cl_user8;
      ConstraintLayout clUser8 = ViewBindings.findChildViewById(rootView, id);
      if (clUser8 == null) {
        break missingId;
      }

      id = R.id.iv_user_head7;
      ImageView ivUserHead7 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead7 == null) {
        break missingId;
      }

      id = R.id.tv_user_name7;
      TextView tvUserName7 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName7 == null) {
        break missingId;
      }

      id = R.id.tag_iv7;
      ImageView tagIv7 = ViewBindings.findChildViewById(rootView, id);
      if (tagIv7 == null) {
        break missingId;
      }

      id = R.id.iv_user_head8;
      ImageView ivUserHead8 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead8 == null) {
        break missingId;
      }

      id = R.id.tv_user_name8;
      TextView tvUserName8 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName8 == null) {
        break missingId;
      }

      id = R.id.tag_iv8;
      ImageView tagIv8 = ViewBindings.findChildViewById(rootView, id);
      if (tagIv8 == null) {
        break missingId;
      }

      id = R.id.iv_result_icon;
      ImageView ivResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = R.id.tv_team_name1;
      TextView tvTeamName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName1 == null) {
        break missingId;
      }

      id = R.id.tv_team_name2;
      TextView tvTeamName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type, even
      // after every lookup succeeded.
      return new DialogSpyResultBinding((LinearLayout) rootView, llUserLine2, llUserLine1, clUser7,
          clUser8, ivUserHead7, tvUserName7, tagIv7, ivUserHead8, tvUserName8, tagIv8, ivResultIcon,
          tvTeamName1, tvTeamName2, ivClose);
    }
    // Example: if only tv_team_name2 is absent, the twelve earlier lookups succeed, the break
    // happens at its check, and the message names tv_team_name2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
