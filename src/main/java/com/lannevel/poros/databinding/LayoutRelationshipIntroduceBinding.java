/*
 * Binds the layout_relationship_introduce layout, a ConstraintLayout root with five children: two
 * plain Views, a TextView, a RecyclerView and an ImageView. inflate builds and optionally attaches
 * the tree, then bind fetches each child by id in field order. The binding is constructed only
 * when all five exist. A missing child ends binding with a NullPointerException that names its
 * resource.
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

public final class LayoutRelationshipIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView okTv;

  /**
   * rv is handed out as found; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView topIv;

  private LayoutRelationshipIntroduceBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutRelationshipIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelationshipIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_relationship_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelationshipIntroduceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Unlike the other ids, spacer's id is read from a different package's R class. The lookup
      // matches by that integer value, so the layout's spacer view must carry the same id.
      id = com.bun.miitmdid.R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      return new LayoutRelationshipIntroduceBinding((ConstraintLayout) rootView, bottomBg, okTv, rv,
          spacer, topIv);
    }
    // Reached only via break; id is the id whose lookup came back null, for example top_iv if the
    // first four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
