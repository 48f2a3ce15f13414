/*
 * Binds two text views from a layout that is inflated straight into a caller's parent, and keeps
 * that parent as the root. inflate checks the parent, inflates into it and binds the parent. bind
 * can also be used alone on a view that already contains tv_my_identity and tv_my_level.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewMyIdentityInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMyIdentity;

  @NonNull
  public final TextView tvMyLevel;

  private ViewMyIdentityInfoBinding(@NonNull View rootView, @NonNull TextView tvMyIdentity,
      @NonNull TextView tvMyLevel) {
    this.rootView = rootView;
    this.tvMyIdentity = tvMyIdentity;
    this.tvMyLevel = tvMyLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyIdentityInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null passed from Java, so this guard throws before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_my_identity_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMyIdentityInfoBinding bind(@NonNull View rootView) {
    int id;
    // A missing tv_my_identity ends the block before tv_my_level is checked, so the message names
    // only the first absent view.
    missingId: {
      id = R.id.tv_my_identity;
      TextView tvMyIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvMyIdentity == null) {
        break missingId;
      }

      id = R.id.tv_my_level;
      TextView tvMyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLevel == null) {
        break missingId;
      }

      return new ViewMyIdentityInfoBinding(rootView, tvMyIdentity, tvMyLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
