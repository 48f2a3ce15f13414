package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * Typed references to the three text views of R.layout.dialog_master_result. All are required.
 */
public final class DialogMasterResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final TextView tvPointStr;

  @NonNull
  public final TextView tvTitle;

  private DialogMasterResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPointNum, @NonNull TextView tvPointStr, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvPointNum = tvPointNum;
    this.tvPointStr = tvPointStr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMasterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMasterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating. Attaching is done below, so the root is returned either way.
    View root = inflater.inflate(R.layout.dialog_master_result, parent, false);
    // parent must be non-null when attachToParent is true, or this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMasterResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view. Lookups stop at
    // the first miss.
    missingId: {
      id = R.id.tv_point_num;
      TextView tvPointNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R.id.tv_point_str;
      TextView tvPointStr = ViewBindings.findChildViewById(rootView, id);
      if (tvPointStr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new DialogMasterResultBinding((ConstraintLayout) rootView, tvPointNum, tvPointStr,
          tvTitle);
    }
    // Uses the resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
