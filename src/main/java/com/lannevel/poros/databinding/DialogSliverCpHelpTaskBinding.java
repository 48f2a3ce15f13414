/*
 * Gives typed, final access to the views of the dialog_sliver_cp_help_task layout, including a
 * description text, a ScrollView, a list, empty-state views, close and top icons, and two
 * ConstraintLayout helpers. Both inflate methods build the tree and finish in bind, which also
 * accepts an already inflated root. bind checks eleven ids in order and throws an exception naming
 * the first absent one. Otherwise it hands the found views and the root to the private
 * constructor.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogSliverCpHelpTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bgRv;

  /**
   * A ConstraintLayout Barrier that takes its position from the views it references and is found
   * like an ordinary view.
   */
  @NonNull
  public final Barrier bgRvBottomLine;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ScrollView descLayout;

  /**
   * A ConstraintLayout Group, so the visibility of all its referenced views can be changed in one
   * call.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icTop;

  @NonNull
  public final RecyclerView rvCpOnMicStatus;

  /**
   * Private, so instances exist only once bind has found all eleven views.
   */
  private DialogSliverCpHelpTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull View bgRv, @NonNull Barrier bgRvBottomLine,
      @NonNull TextView desc, @NonNull ScrollView descLayout, @NonNull Group emptyGroup,
      @NonNull TextView emptyText, @NonNull ImageView emptyView, @NonNull ImageView icClose,
      @NonNull ImageView icTop, @NonNull RecyclerView rvCpOnMicStatus) {
    this.rootView = rootView;
    this.background = background;
    this.bgRv = bgRv;
    this.bgRvBottomLine = bgRvBottomLine;
    this.desc = desc;
    this.descLayout = descLayout;
    this.emptyGroup = emptyGroup;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.icClose = icClose;
    this.icTop = icTop;
    this.rvCpOnMicStatus = rvCpOnMicStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSliverCpHelpTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static DialogSliverCpHelpTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root rather than parent, and parent
    // only supplies fitting layout params.
    View root = inflater.inflate(R.layout.dialog_sliver_cp_help_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for an absent id, or ClassCastException if rootView is not a
   * ConstraintLayout or a view's type differs, as when desc_layout is not a ScrollView.
   */
  @NonNull
  public static DialogSliverCpHelpTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup leaves the failing id in place at a break; if desc is the
      // first absent view, the message names desc even when later ids are also missing.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bg_rv;
      View bgRv = ViewBindings.findChildViewById(rootView, id);
      if (bgRv == null) {
        break missingId;
      }

      id = R.id.bg_rv_bottom_line;
      Barrier bgRvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bgRvBottomLine == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      ScrollView descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_top;
      ImageView icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
        break missingId;
      }

      id = R.id.rv_cp_on_mic_status;
      RecyclerView rvCpOnMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvCpOnMicStatus == null) {
        break missingId;
      }

      // Runs only after all eleven lookups were non-null, and casts the root once for the stored
      // field.
      return new DialogSliverCpHelpTaskBinding((ConstraintLayout) rootView, background, bgRv,
          bgRvBottomLine, desc, descLayout, emptyGroup, emptyText, emptyView, icClose, icTop,
          rvCpOnMicStatus);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than return a partial binding, so no field of a returned object is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
