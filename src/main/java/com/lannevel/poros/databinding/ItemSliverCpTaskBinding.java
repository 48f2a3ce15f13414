/*
 * Binds the item_sliver_cp_task layout, whose children are inflated straight into a parent
 * supplied by the caller. inflate attaches them and then runs bind on that parent. bind locates
 * eight required children (the two avatars, the red packet icon, the progress bar, reward text,
 * the animation view, the countdown and the description) and stores them with the parent as root.
 * A failed lookup ends binding with an exception instead of returning a partial object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGImageView;

public final class ItemSliverCpTaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView femaleUserAvatar;

  @NonNull
  public final ImageView icRedPacket;

  @NonNull
  public final ImageView maleUserAvatar;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView reward;

  @NonNull
  public final PAGImageView speedAnim;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDesc;

  private ItemSliverCpTaskBinding(@NonNull View rootView, @NonNull ImageView femaleUserAvatar,
      @NonNull ImageView icRedPacket, @NonNull ImageView maleUserAvatar,
      @NonNull ProgressBar progressView, @NonNull TextView reward, @NonNull PAGImageView speedAnim,
      @NonNull TextView tvCountDown, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.femaleUserAvatar = femaleUserAvatar;
    this.icRedPacket = icRedPacket;
    this.maleUserAvatar = maleUserAvatar;
    this.progressView = progressView;
    this.reward = reward;
    this.speedAnim = speedAnim;
    this.tvCountDown = tvCountDown;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliverCpTaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs before inflation so a null parent reports "parent" rather than failing
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated children to it, so the parent
    // acts as the root. Calling inflate twice on one parent would add a second set of children,
    // and the later bind would search among both sets.
    inflater.inflate(R.layout.item_sliver_cp_task, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemSliverCpTaskBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Lookups run in the order the fields are declared. The first null breaks out with id still
    // holding that view's id, so only one missing view is ever reported, even when several are
    // absent.
    missingId: {
      id = R.id.femaleUserAvatar;
      ImageView femaleUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (femaleUserAvatar == null) {
        break missingId;
      }

      // This id uses the underscore form ic_red_packet, while the field is named icRedPacket; the
      // lookup goes by the resource id, not the field name.
      id = R.id.ic_red_packet;
      ImageView icRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (icRedPacket == null) {
        break missingId;
      }

      id = R.id.maleUserAvatar;
      ImageView maleUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (maleUserAvatar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.speedAnim;
      PAGImageView speedAnim = ViewBindings.findChildViewById(rootView, id);
      if (speedAnim == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // All eight views are non-null here; the root passed in is the same parent that inflate
      // received.
      return new ItemSliverCpTaskBinding(rootView, femaleUserAvatar, icRedPacket, maleUserAvatar,
          progressView, reward, speedAnim, tvCountDown, tvDesc);
    }
    // The message takes the resource name for the id held at the break point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
