/*
 * Gives typed references to the root RelativeLayout and six child views of the
 * activity_newer_register_tag layout. inflate builds the tree and hands its root to bind, which
 * checks each required id in turn and either creates the binding or throws, naming the first id
 * not found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQButton;

public final class ActivityNewerRegisterTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JQButton btnRegister;

  /**
   * Despite its name, this field is typed as RecyclerView, so the view under this id must be a
   * RecyclerView or a subclass of it.
   */
  @NonNull
  public final RecyclerView flInterestTag;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTagNum;

  @NonNull
  public final TextView tvTitle;

  private ActivityNewerRegisterTagBinding(@NonNull RelativeLayout rootView,
      @NonNull JQButton btnRegister, @NonNull RecyclerView flInterestTag,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvSkip, @NonNull TextView tvTagNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.flInterestTag = flInterestTag;
    this.rlTitle = rlTitle;
    this.tvSkip = tvSkip;
    this.tvTagNum = tvTagNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewerRegisterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewerRegisterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand below keeps the returned view as the layout
    // root rather than the parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_newer_register_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewerRegisterTagBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks out with id set to that view's id. For example, if
    // tvSkip is missing, btnRegister, flInterestTag and rlTitle are found first, then the break
    // leaves id equal to R.id.tvSkip for the error message.
    missingId: {
      id = R.id.btnRegister;
      JQButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.flInterestTag;
      RecyclerView flInterestTag = ViewBindings.findChildViewById(rootView, id);
      if (flInterestTag == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTagNum;
      TextView tvTagNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTagNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityNewerRegisterTagBinding((RelativeLayout) rootView, btnRegister, flInterestTag, rlTitle, tvSkip, tvTagNum, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
