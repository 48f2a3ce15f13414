/*
 * Binds the views of the dialog_relationship_gashapon_intro layout to typed final fields. Callers
 * then reach the bottom background, OK text, list, spacer and top image without repeated lookups.
 * Both inflate overloads pass their root view into bind. bind resolves every child in a fixed
 * order and either returns a fully populated instance or throws on the first absent view, so a
 * returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogRelationshipGashaponIntroBinding implements ViewBinding {
  /**
   * Same view object that was handed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView topIv;

  private DialogRelationshipGashaponIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBg, @NonNull TextView okTv, @NonNull RecyclerView rv,
      @NonNull View spacer, @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.okTv = okTv;
    this.rv = rv;
    this.spacer = spacer;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRelationshipGashaponIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelationshipGashaponIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and
    // attaching happens below; a null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.dialog_relationship_gashapon_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRelationshipGashaponIntroBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131362149;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = 2131365569;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = 2131366141;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131367322;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout, even when
      // all five children were found.
      return new DialogRelationshipGashaponIntroBinding((ConstraintLayout) rootView, bottomBg,
          okTv, rv, spacer, topIv);
    }
    // Reached only through a break, so id holds the lookup that failed; if okTv is absent, id is
    // 2131365569 and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
