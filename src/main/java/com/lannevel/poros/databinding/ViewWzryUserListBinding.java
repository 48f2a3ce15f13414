/*
 * Binds a LinearLayout-rooted user list layout that holds an arrow image and a RecyclerView. Both
 * inflate methods lead into bind, which finds both children before constructing, so the public
 * fields are non-null once an instance exists.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewWzryUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final RecyclerView listView;

  /**
   * The constructor is private, so instances come only from bind, which supplies every argument
   * already checked for null.
   */
  private ViewWzryUserListBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWzryUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWzryUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached separately, so with attachToParent true a null
    // parent makes addView fail.
    View root = inflater.inflate(R.layout.view_wzry_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWzryUserListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      // For example, if arrowIv is found but this lookup returns null, the break leaves id set to
      // R.id.listView, so the message names the list view's resource.
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException even when both children exist.
      return new ViewWzryUserListBinding((LinearLayout) rootView, arrowIv, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
