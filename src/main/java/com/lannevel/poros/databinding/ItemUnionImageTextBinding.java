/*
 * Binds the item_union_image_text layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up seven child views by ID and passes
 * them, with the root cast to ConstraintLayout, to the private constructor. Only bind calls that
 * constructor, so each public field holds a view that was found. Callers holding an already
 * inflated view can call bind directly.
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

public final class ItemUnionImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView familyOperationIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentSub;

  @NonNull
  public final TextView tvNewMsgCount;

  @NonNull
  public final View viewNewMsgIndicator;

  /**
   * Private, so bind is the only path in, and each argument has already passed its null check
   * there.
   */
  private ItemUnionImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView familyOperationIcon, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout llContent, @NonNull TextView tvContent,
      @NonNull TextView tvContentSub, @NonNull TextView tvNewMsgCount,
      @NonNull View viewNewMsgIndicator) {
    this.rootView = rootView;
    this.familyOperationIcon = familyOperationIcon;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvContentSub = tvContentSub;
    this.tvNewMsgCount = tvNewMsgCount;
    this.viewNewMsgIndicator = viewNewMsgIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnionImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnionImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is attached afterwards with
    // addView. Passing parent here still lets it supply layout params.
    View root = inflater.inflate(R.layout.item_union_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnionImageTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before the search, so breaking out leaves id at the first
    // missing view. If familyOperationIcon and ivIcon are found but llContent is not, the message
    // names llContent's resource and the later four are never searched.
    missingId: {
      id = R.id.familyOperationIcon;
      ImageView familyOperationIcon = ViewBindings.findChildViewById(rootView, id);
      if (familyOperationIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentSub;
      TextView tvContentSub = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSub == null) {
        break missingId;
      }

      id = R.id.tvNewMsgCount;
      TextView tvNewMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMsgCount == null) {
        break missingId;
      }

      id = R.id.viewNewMsgIndicator;
      View viewNewMsgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewNewMsgIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemUnionImageTextBinding((ConstraintLayout) rootView, familyOperationIcon,
          ivIcon, llContent, tvContent, tvContentSub, tvNewMsgCount, viewNewMsgIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
