/*
 * Wraps the dialog_multi_pk_team_info layout. inflate builds the tree and bind finds the
 * MultiPkTeamInfoListView, the close image and the title text in that order. It then constructs
 * the binding around the ConstraintLayout root. A missing child makes bind throw
 * NullPointerException naming its id, so no partly filled binding is returned.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.pk.view.MultiPkTeamInfoListView;

public final class DialogMultiPkTeamInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom list view type. findChildViewById is generic and the result is cast on assignment, so
   * a view of another class under info_list_view throws ClassCastException in bind instead of
   * binding.
   */
  @NonNull
  public final MultiPkTeamInfoListView infoListView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private DialogMultiPkTeamInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiPkTeamInfoListView infoListView, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoListView = infoListView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiPkTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiPkTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here. addView attaches the root, and a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_multi_pk_team_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiPkTeamInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The list view is looked up first. For example, a layout missing both info_list_view and
      // tvTitle reports info_list_view.
      id = R.id.info_list_view;
      MultiPkTeamInfoListView infoListView = ViewBindings.findChildViewById(rootView, id);
      if (infoListView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs after all three lookups; a non-ConstraintLayout root throws
      // ClassCastException.
      return new DialogMultiPkTeamInfoBinding((ConstraintLayout) rootView, infoListView, ivClose,
          tvTitle);
    }
    // id holds the failing lookup's id, reported in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
