/*
 * Holds direct references to the views of one message-item layout, so callers reach its buttons,
 * text views, three images and containers without repeated lookups. Callers either go through an
 * inflate overload, which inflates the layout and ends in bind, or pass an already inflated root
 * straight to bind. bind searches the root for each child id in a fixed order and builds the
 * object only when every lookup succeeds. The first miss stops the search and throws an exception
 * naming that id.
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

public final class NimMessageItemBoxOpenInviteBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the given root to LinearLayout,
   * so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCheckPool;

  @NonNull
  public final TextView checkBoxBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final LinearLayout descContainer;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final LinearLayout imgContainerLl;

  @NonNull
  public final LinearLayout lineStrokeTv;

  @NonNull
  public final ImageView title;

  /**
   * Private, so instances come only from bind, which passes a view for each argument only after
   * its lookup returned non-null.
   */
  private NimMessageItemBoxOpenInviteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCheckPool, @NonNull TextView checkBoxBtn, @NonNull TextView desc,
      @NonNull TextView desc2, @NonNull LinearLayout descContainer, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull LinearLayout imgContainerLl,
      @NonNull LinearLayout lineStrokeTv, @NonNull ImageView title) {
    this.rootView = rootView;
    this.btnCheckPool = btnCheckPool;
    this.checkBoxBtn = checkBoxBtn;
    this.desc = desc;
    this.desc2 = desc2;
    this.descContainer = descContainer;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgContainerLl = imgContainerLl;
    this.lineStrokeTv = lineStrokeTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemBoxOpenInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemBoxOpenInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the parent only
    // supplies layout parameters; the addView below does the actual attaching.
    View root = inflater.inflate(R.layout.nim_message_item_box_open_invite, parent, false);
    // When attachToParent is true, parent is dereferenced directly, so a non-null parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemBoxOpenInviteBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor. Because the
    // block otherwise returns, the code after it runs only after a break.
    missingId: {
      id = 2131362304;
      ImageView btnCheckPool = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckPool == null) {
        break missingId;
      }

      id = 2131362444;
      TextView checkBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBtn == null) {
        break missingId;
      }

      id = 2131362831;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = 2131362832;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = 2131362840;
      LinearLayout descContainer = ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      id = 2131363722;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = 2131363723;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = 2131363724;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = 2131363745;
      LinearLayout imgContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (imgContainerLl == null) {
        break missingId;
      }

      // These two lookups use named ids from the imported R class instead of numeric literals;
      // findChildViewById matches both kinds the same way.
      id = R.id.line_stroke_tv;
      LinearLayout lineStrokeTv = ViewBindings.findChildViewById(rootView, id);
      if (lineStrokeTv == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven children were found.
      return new NimMessageItemBoxOpenInviteBinding((LinearLayout) rootView, btnCheckPool,
          checkBoxBtn, desc, desc2, descContainer, img1, img2, img3, imgContainerLl, lineStrokeTv,
          title);
    }
    // For example, if desc is absent, id still holds the value assigned just before its lookup, so
    // the message names that id's resource and not an earlier view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
