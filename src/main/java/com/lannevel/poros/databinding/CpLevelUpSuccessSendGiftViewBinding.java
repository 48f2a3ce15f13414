/*
 * Inflates or binds the cp_level_up_success_send_gift_view layout, exposing its root and four
 * child views. Both inflate overloads delegate to bind, which checks the four children in turn and
 * throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class CpLevelUpSuccessSendGiftViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after each argument has been checked against null.
   */
  private CpLevelUpSuccessSendGiftViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView head, @NonNull ImageView imgBg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.head = head;
    this.imgBg = imgBg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpLevelUpSuccessSendGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpLevelUpSuccessSendGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. Attaching, when
    // requested, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cp_level_up_success_send_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpLevelUpSuccessSendGiftViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With a root holding clRoot, head and imgBg but no title, three lookups succeed and the
    // fourth breaks out with id set to the title id.
    missingId: {
      id = R.id.clRoot;
      // findChildViewById searches only below rootView, so the root itself never matches. A root
      // that is not a ViewGroup yields null.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CpLevelUpSuccessSendGiftViewBinding((ConstraintLayout) rootView, clRoot, head,
          imgBg, title);
    }
    // A missing view raises NullPointerException here, carrying the resource name rather than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
