/*
 * Binds the view_wzry_send_gift layout, whose root must be a ConstraintLayout. inflate creates the
 * layout without attaching it, adds it to a parent only when asked, and passes the new root to
 * bind. bind looks up thirteen views by ID in a fixed order, and the first one missing aborts with
 * a NullPointerException naming its resource. bind is the only caller of the private constructor,
 * so each public field of a returned binding is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.send_gift.wzry.view.WZRYGiftItemView;
import com.lannevel.porostwo.business.send_gift.wzry.view.WZRYUserListView;

public final class ViewWzrySendGiftBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot can return that type. bind guarantees this with a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBt;

  @NonNull
  public final View centerVLine;

  /**
   * contentLayout and giftLayout are found by ID under rootView like every other field, so bind
   * does not rely on their position in the hierarchy.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout giftLayout;

  /**
   * giftLeftView and giftRightView share the WZRYGiftItemView type but use separate IDs, each
   * checked on its own. A view of a different class under either ID throws ClassCastException at
   * its assignment in bind, because findChildViewById's result is generic.
   */
  @NonNull
  public final WZRYGiftItemView giftLeftView;

  @NonNull
  public final WZRYGiftItemView giftRightView;

  @NonNull
  public final View lineBottomTitle;

  @NonNull
  public final LinearLayout recGiftInfoLayout;

  @NonNull
  public final ImageView recUserAvatarIv;

  @NonNull
  public final TextView recUserNameTv;

  @NonNull
  public final TextView sendBt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WZRYUserListView userListView;

  /**
   * Called only from bind once all thirteen views are found, so no argument is null.
   */
  private ViewWzrySendGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBt,
      @NonNull View centerVLine, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout giftLayout, @NonNull WZRYGiftItemView giftLeftView,
      @NonNull WZRYGiftItemView giftRightView, @NonNull View lineBottomTitle,
      @NonNull LinearLayout recGiftInfoLayout, @NonNull ImageView recUserAvatarIv,
      @NonNull TextView recUserNameTv, @NonNull TextView sendBt, @NonNull TextView titleTv,
      @NonNull WZRYUserListView userListView) {
    this.rootView = rootView;
    this.cancelBt = cancelBt;
    this.centerVLine = centerVLine;
    this.contentLayout = contentLayout;
    this.giftLayout = giftLayout;
    this.giftLeftView = giftLeftView;
    this.giftRightView = giftRightView;
    this.lineBottomTitle = lineBottomTitle;
    this.recGiftInfoLayout = recGiftInfoLayout;
    this.recUserAvatarIv = recUserAvatarIv;
    this.recUserNameTv = recUserNameTv;
    this.sendBt = sendBt;
    this.titleTv = titleTv;
    this.userListView = userListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is created without container LayoutParams.
   */
  @NonNull
  public static ViewWzrySendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used by inflate only to build LayoutParams for the root, because
   * attach is false. The explicit addView is the one place the root joins parent. attachToParent
   * true with parent null fails with NullPointerException at addView.
   */
  @NonNull
  public static ViewWzrySendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wzry_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order and stop at the first null. Example: if gift_layout is absent,
   * cancel_bt, center_v_line and content_layout are found first, the fourth check breaks out with
   * id equal to R.id.gift_layout, and later views are never looked up.
   */
  @NonNull
  public static ViewWzrySendGiftBinding bind(@NonNull View rootView) {
    // Written before each lookup so its value after a break is the ID that failed.
    int id;
    missingId: {
      id = R.id.cancel_bt;
      TextView cancelBt = ViewBindings.findChildViewById(rootView, id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.center_v_line;
      View centerVLine = ViewBindings.findChildViewById(rootView, id);
      if (centerVLine == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.gift_left_view;
      WZRYGiftItemView giftLeftView = ViewBindings.findChildViewById(rootView, id);
      if (giftLeftView == null) {
        break missingId;
      }

      id = R.id.gift_right_view;
      WZRYGiftItemView giftRightView = ViewBindings.findChildViewById(rootView, id);
      if (giftRightView == null) {
        break missingId;
      }

      id = R.id.line_bottom_title;
      View lineBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomTitle == null) {
        break missingId;
      }

      id = R.id.rec_gift_info_layout;
      LinearLayout recGiftInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (recGiftInfoLayout == null) {
        break missingId;
      }

      id = R.id.rec_user_avatar_iv;
      ImageView recUserAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (recUserAvatarIv == null) {
        break missingId;
      }

      id = R.id.rec_user_name_tv;
      TextView recUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (recUserNameTv == null) {
        break missingId;
      }

      id = R.id.send_bt;
      TextView sendBt = ViewBindings.findChildViewById(rootView, id);
      if (sendBt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_list_view;
      WZRYUserListView userListView = ViewBindings.findChildViewById(rootView, id);
      if (userListView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after every lookup. A root of another type
      // therefore passes all the checks and then throws ClassCastException.
      return new ViewWzrySendGiftBinding((ConstraintLayout) rootView, cancelBt, centerVLine,
          contentLayout, giftLayout, giftLeftView, giftRightView, lineBottomTitle,
          recGiftInfoLayout, recUserAvatarIv, recUserNameTv, sendBt, titleTv, userListView);
    }
    // Converts the failing ID into a resource name for the message. getResourceName throws
    // Resources.NotFoundException if rootView's resources lack that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
