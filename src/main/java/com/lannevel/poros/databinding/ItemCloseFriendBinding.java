/*
 * Builds a typed holder for a close friend item inflated directly into a caller's parent, which
 * becomes the holder's root. inflate attaches the layout's children to that parent and then binds
 * against the parent. bind resolves seven children in a fixed order: background, icon, delete
 * text, kept-days text, title, avatar and nickname. Any missing child stops the lookup with an
 * exception naming it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCloseFriendBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the parent, so getRoot returns the
   * caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvKeepDays;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userNickName;

  private ItemCloseFriendBinding(@NonNull View rootView, @NonNull ImageView background,
      @NonNull ImageView imageIcon, @NonNull TextView tvDelete, @NonNull TextView tvKeepDays,
      @NonNull TextView tvTitle, @NonNull ImageView userAvatar, @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.background = background;
    this.imageIcon = imageIcon;
    this.tvDelete = tvDelete;
    this.tvKeepDays = tvKeepDays;
    this.tvTitle = tvTitle;
    this.userAvatar = userAvatar;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is only an annotation, so this runtime check turns a null parent into an immediate
    // NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes the inflater attach the layout's views to parent, so parent is what
    // bind has to search.
    inflater.inflate(R.layout.item_close_friend, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemCloseFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The id is updated before each lookup, so a break reports the right child. If tv_keep_days
    // and user_nick_name are both absent, tv_keep_days is named because it comes first.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_keep_days;
      TextView tvKeepDays = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepDays == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // user_nick_name is the last lookup, so the constructor runs only when all seven children
      // exist.
      id = R.id.user_nick_name;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      return new ItemCloseFriendBinding(rootView, background, imageIcon, tvDelete, tvKeepDays,
          tvTitle, userAvatar, userNickName);
    }
    // getResourceName gives a package:id/entry name such as ...:id/user_avatar for the message, or
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
