/*
 * Binds the views of the activity_user_appeal layout to typed, final fields: the ConstraintLayout
 * root plus twelve descendants. Both inflate overloads build the tree and pass its root to bind.
 * bind resolves the twelve ids one at a time in a fixed order, and only when all are found does it
 * hand them, with the root, to the private constructor. The first absent id stops binding with a
 * NullPointerException naming that id, so no instance ever holds a null view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityUserAppealBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout, and what getRoot returns. It is never
   * looked up by id, because findChildViewById searches only beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAppeal;

  @NonNull
  public final CustomHeader customHeader;

  @NonNull
  public final EditText etAppealText;

  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final LinearLayout layoutStatusNone;

  @NonNull
  public final LinearLayout layoutStatusResult;

  @NonNull
  public final TextView tvAppealDesc;

  @NonNull
  public final TextView tvAppealText;

  @NonNull
  public final TextView tvAppealTitle;

  @NonNull
  public final TextView tvAppealType;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * Reached only from bind after every lookup returned non-null, so each field is a live view from
   * the same tree as rootView; it only stores references.
   */
  private ActivityUserAppealBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAppeal,
      @NonNull CustomHeader customHeader, @NonNull EditText etAppealText,
      @NonNull ImageView ivResultIcon, @NonNull LinearLayout layoutStatusNone,
      @NonNull LinearLayout layoutStatusResult, @NonNull TextView tvAppealDesc,
      @NonNull TextView tvAppealText, @NonNull TextView tvAppealTitle,
      @NonNull TextView tvAppealType, @NonNull TextView tvResultDesc,
      @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.btnAppeal = btnAppeal;
    this.customHeader = customHeader;
    this.etAppealText = etAppealText;
    this.ivResultIcon = ivResultIcon;
    this.layoutStatusNone = layoutStatusNone;
    this.layoutStatusResult = layoutStatusResult;
    this.tvAppealDesc = tvAppealDesc;
    this.tvAppealText = tvAppealText;
    this.tvAppealTitle = tvAppealTitle;
    this.tvAppealType = tvAppealType;
    this.tvResultDesc = tvResultDesc;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so LayoutInflater returns the layout root rather than the
    // parent; parent still supplies layout params. Attaching is then done by hand, which needs a
    // non-null parent whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree holds all twelve ids passes the lookups, but rootView must itself be a
   * ConstraintLayout or the cast at the return throws ClassCastException after they succeed.
   */
  @NonNull
  public static ActivityUserAppealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_appeal;
      // The generic result is cast to the declared type at this assignment. A view with the right
      // id but an incompatible class throws ClassCastException instead of reaching the break.
      TextView btnAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAppeal == null) {
        break missingId;
      }

      id = R.id.custom_header;
      CustomHeader customHeader = ViewBindings.findChildViewById(rootView, id);
      if (customHeader == null) {
        break missingId;
      }

      id = R.id.et_appeal_text;
      EditText etAppealText = ViewBindings.findChildViewById(rootView, id);
      if (etAppealText == null) {
        break missingId;
      }

      id = R.id.iv_result_icon;
      ImageView ivResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = R.id.layout_status_none;
      LinearLayout layoutStatusNone = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusNone == null) {
        break missingId;
      }

      id = R.id.layout_status_result;
      LinearLayout layoutStatusResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusResult == null) {
        break missingId;
      }

      id = R.id.tv_appeal_desc;
      TextView tvAppealDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealDesc == null) {
        break missingId;
      }

      id = R.id.tv_appeal_text;
      TextView tvAppealText = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealText == null) {
        break missingId;
      }

      id = R.id.tv_appeal_title;
      TextView tvAppealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealTitle == null) {
        break missingId;
      }

      id = R.id.tv_appeal_type;
      TextView tvAppealType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealType == null) {
        break missingId;
      }

      id = R.id.tv_result_desc;
      TextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      return new ActivityUserAppealBinding((ConstraintLayout) rootView, btnAppeal, customHeader,
          etAppealText, ivResultIcon, layoutStatusNone, layoutStatusResult, tvAppealDesc,
          tvAppealText, tvAppealTitle, tvAppealType, tvResultDesc, tvResultTitle);
    }
    // id keeps the value set just before the failed lookup. If btn_appeal is found but
    // custom_header is not, id is R.id.custom_header and the name comes back as
    // package:id/custom_header. Only the first missing view is reported, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
