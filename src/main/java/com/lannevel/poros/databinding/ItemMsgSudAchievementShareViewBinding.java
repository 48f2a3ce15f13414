/*
 * Binds the achievement-share message item layout, with a background image, a go image and a title
 * text, to typed fields. Inflation and binding share one path: every inflate call ends in bind.
 * bind checks the children in a fixed order and either builds the object or throws naming the
 * first one missing, so the public fields can be used without null checks.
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

public final class ItemMsgSudAchievementShareViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgContent;

  @NonNull
  public final ImageView btnGo;

  @NonNull
  public final TextView textTitle;

  private ItemMsgSudAchievementShareViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgContent, @NonNull ImageView btnGo, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.btnGo = btnGo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgSudAchievementShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgSudAchievementShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView gives the same tree as attaching directly, but
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_sud_achievement_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgSudAchievementShareViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Both btn_go and bg_content are looked up as ImageView. Each null result exits the block with
    // id still set to that view's id, and the later lookups are skipped.
    missingId: {
      id = R.id.bg_content;
      ImageView bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.btn_go;
      ImageView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Construction happens only after all three lookups succeed; the root cast assumes a
      // ConstraintLayout.
      return new ItemMsgSudAchievementShareViewBinding((ConstraintLayout) rootView, bgContent,
          btnGo, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
