/*
 * Binds the sticker message item layout to fields for its image and text views. The inflate
 * overloads load the layout and pass the root to bind, which looks up the two children by ID in
 * order and throws, naming the resource of the first one missing; on success the binding keeps the
 * root as a LinearLayout.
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

public final class MessageItemStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final TextView tvQuickMatchBonus;

  private MessageItemStickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSticker,
      @NonNull TextView tvQuickMatchBonus) {
    this.rootView = rootView;
    this.ivSticker = ivSticker;
    this.tvQuickMatchBonus = tvQuickMatchBonus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attaching happens through the addView below
    // when asked, which assumes a non-null parent.
    View root = inflater.inflate(R.layout.message_item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemStickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      // tvQuickMatchBonus is looked up under the snake_case ID tv_quick_match_bonus, so the field
      // name and the ID differ.
      id = R.id.tv_quick_match_bonus;
      TextView tvQuickMatchBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMatchBonus == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw.
      return new MessageItemStickerBinding((LinearLayout) rootView, ivSticker, tvQuickMatchBonus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
