/*
 * Binds the dialog_cp_only layout, whose LinearLayout root must contain an SVGAImageView with id
 * svga_anim. Both inflate overloads end in bind, which throws NullPointerException with the
 * resource name if that view is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogCpOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGAImageView svgaAnim;

  private DialogCpOnlyBinding(@NonNull LinearLayout rootView, @NonNull SVGAImageView svgaAnim) {
    this.rootView = rootView;
    this.svgaAnim = svgaAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left unattached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cp_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svga_anim;
      // The search runs through the views under rootView; a result that is not an SVGAImageView
      // fails with ClassCastException on assignment.
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      return new DialogCpOnlyBinding((LinearLayout) rootView, svgaAnim);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
