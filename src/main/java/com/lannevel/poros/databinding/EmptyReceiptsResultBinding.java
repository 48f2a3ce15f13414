/*
 * Binds the empty_receipts_result layout: an image, a text view and the LinearLayout root are
 * exposed as typed fields. inflate creates the tree and passes it to bind, which checks the two
 * children in order and reuses the root as a third field. The icon id and the other ids resolve
 * through different R classes.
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
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyReceiptsResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id comes from the imported androidx.media R class, not from the app's own R.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Holds the same object as the private rootView, since bind fills both from the root.
   */
  @NonNull
  public final LinearLayout llEmptyReceiptsResult;

  @NonNull
  public final TextView tip;

  private EmptyReceiptsResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout llEmptyReceiptsResult, @NonNull TextView tip) {
    this.rootView = rootView;
    this.icon = icon;
    this.llEmptyReceiptsResult = llEmptyReceiptsResult;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyReceiptsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyReceiptsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.lannevel.poros.R.layout.empty_receipts_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyReceiptsResultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Unqualified R here is the imported androidx.media.R, while the layout id and the tip id
      // are written against com.lannevel.poros.R explicitly.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, because findChildViewById skips the
      // root itself; this step can never raise the missing-view exception.
      LinearLayout llEmptyReceiptsResult = (LinearLayout) rootView;

      id = com.lannevel.poros.R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new EmptyReceiptsResultBinding((LinearLayout) rootView, icon, llEmptyReceiptsResult,
          tip);
    }
    // A missing icon is reported under the name that its androidx.media id resolves to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
