/*
 * Binds the empty_result layout: an ImageView, a TextView and the LinearLayout root become typed
 * fields. inflate builds the tree and passes it to bind, which looks up the two children in order
 * and reuses the root for the layout field. Only the two looked-up children can trigger the
 * missing-view exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class EmptyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageEmpty;

  /**
   * Refers to the same LinearLayout as the private rootView returned by getRoot.
   */
  @NonNull
  public final LinearLayout llEmptyResult;

  @NonNull
  public final TextView pageViewEmptyText;

  /**
   * Private, so each instance comes from bind with both children already found.
   */
  private EmptyResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageEmpty,
      @NonNull LinearLayout llEmptyResult, @NonNull TextView pageViewEmptyText) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.llEmptyResult = llEmptyResult;
    this.pageViewEmptyText = pageViewEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyResultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_empty;
      // Searched among the root's descendants; the root itself is never a match.
      ImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      // Assigned by cast rather than lookup because the root cannot be found through
      // findChildViewById; a non-LinearLayout root throws ClassCastException here.
      LinearLayout llEmptyResult = (LinearLayout) rootView;

      id = R.id.page_view_empty_text;
      TextView pageViewEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (pageViewEmptyText == null) {
        break missingId;
      }

      return new EmptyResultBinding((LinearLayout) rootView, imageEmpty, llEmptyResult,
          pageViewEmptyText);
    }
    // For example, if page_view_empty_text is absent after the image was found, id holds that text
    // view's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
