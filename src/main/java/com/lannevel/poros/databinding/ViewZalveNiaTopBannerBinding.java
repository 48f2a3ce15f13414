/*
 * Binds a LinearLayout-rooted top banner that holds a host avatar and name, a mic ripple
 * animation, three audience avatars with a count, and a back icon. Both inflate overloads end in
 * bind, which finds twelve children by id in a fixed order. At the first one missing, bind throws
 * a NullPointerException naming it. The topBar field is not looked up; it is the root itself, so
 * topBar and getRoot return the same view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;

public final class ViewZalveNiaTopBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout audienceAvatarStack;

  @NonNull
  public final LinearLayout audienceChip;

  @NonNull
  public final FrameLayout hostAvatarContainer;

  @NonNull
  public final LinearLayout hostChip;

  /**
   * This is a LottieAnimationView from the Lottie library, and like every other field it must
   * exist in the layout or bind fails.
   */
  @NonNull
  public final LottieAnimationView hostMicRipple;

  /**
   * The three audience avatars are separate fields, and the layout must hold all three ids, since
   * bind fails if any one is absent.
   */
  @NonNull
  public final ImageView ivAudienceAvatar1;

  @NonNull
  public final ImageView ivAudienceAvatar2;

  @NonNull
  public final ImageView ivAudienceAvatar3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHostAvatar;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvAudienceCount;

  @NonNull
  public final TextView tvHostName;

  /**
   * Called only from bind, where rootView and topBar receive the same object.
   */
  private ViewZalveNiaTopBannerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout audienceAvatarStack, @NonNull LinearLayout audienceChip,
      @NonNull FrameLayout hostAvatarContainer, @NonNull LinearLayout hostChip,
      @NonNull LottieAnimationView hostMicRipple, @NonNull ImageView ivAudienceAvatar1,
      @NonNull ImageView ivAudienceAvatar2, @NonNull ImageView ivAudienceAvatar3,
      @NonNull ImageView ivBack, @NonNull ImageView ivHostAvatar, @NonNull LinearLayout topBar,
      @NonNull TextView tvAudienceCount, @NonNull TextView tvHostName) {
    this.rootView = rootView;
    this.audienceAvatarStack = audienceAvatarStack;
    this.audienceChip = audienceChip;
    this.hostAvatarContainer = hostAvatarContainer;
    this.hostChip = hostChip;
    this.hostMicRipple = hostMicRipple;
    this.ivAudienceAvatar1 = ivAudienceAvatar1;
    this.ivAudienceAvatar2 = ivAudienceAvatar2;
    this.ivAudienceAvatar3 = ivAudienceAvatar3;
    this.ivBack = ivBack;
    this.ivHostAvatar = ivHostAvatar;
    this.topBar = topBar;
    this.tvAudienceCount = tvAudienceCount;
    this.tvHostName = tvHostName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZalveNiaTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied, and the view
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZalveNiaTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout parameters without attaching the
    // view. The explicit addView below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_normal_game_room_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZalveNiaTopBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the id it searched for. Example: if
    // ivAudienceAvatar2 is absent, the first six lookups succeed, id holds R.id.ivAudienceAvatar2,
    // and the exception names it; the later lookups are never made.
    missingId: {
      id = R.id.audienceAvatarStack;
      FrameLayout audienceAvatarStack = ViewBindings.findChildViewById(rootView, id);
      if (audienceAvatarStack == null) {
        break missingId;
      }

      id = R.id.audienceChip;
      LinearLayout audienceChip = ViewBindings.findChildViewById(rootView, id);
      if (audienceChip == null) {
        break missingId;
      }

      id = R.id.hostAvatarContainer;
      FrameLayout hostAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatarContainer == null) {
        break missingId;
      }

      id = R.id.hostChip;
      LinearLayout hostChip = ViewBindings.findChildViewById(rootView, id);
      if (hostChip == null) {
        break missingId;
      }

      id = R.id.hostMicRipple;
      LottieAnimationView hostMicRipple = ViewBindings.findChildViewById(rootView, id);
      if (hostMicRipple == null) {
        break missingId;
      }

      id = R.id.ivAudienceAvatar1;
      ImageView ivAudienceAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAudienceAvatar2;
      ImageView ivAudienceAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAudienceAvatar3;
      ImageView ivAudienceAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHostAvatar;
      ImageView ivHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHostAvatar == null) {
        break missingId;
      }

      // The root layout itself is the top bar.
      LinearLayout topBar = (LinearLayout) rootView;

      // If the root is not a LinearLayout, the cast above throws ClassCastException before this
      // lookup, so a wrongly typed root never reaches the missing-id message.
      id = R.id.tvAudienceCount;
      TextView tvAudienceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceCount == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      // This cast repeats the one made for topBar on the same root, so it cannot fail here.
      return new ViewZalveNiaTopBannerBinding((LinearLayout) rootView, audienceAvatarStack,
          audienceChip, hostAvatarContainer, hostChip, hostMicRipple, ivAudienceAvatar1,
          ivAudienceAvatar2, ivAudienceAvatar3, ivBack, ivHostAvatar, topBar, tvAudienceCount,
          tvHostName);
    }
    // Reached only through a break above; getResourceName turns the stored id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
