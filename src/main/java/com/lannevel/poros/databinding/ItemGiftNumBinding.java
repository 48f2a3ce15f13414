/*
 * Inflates or wraps the item_gift_num layout and exposes three required children, center, giftNum
 * and giftNumName, next to a RelativeLayout root. bind looks them up in that order and throws with
 * the first missing id's resource name. The ids resolve through two different R classes.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.R;

/**
 * Fields are final and filled once by the private constructor called from bind.
 */
public final class ItemGiftNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final TextView giftNumName;

  private ItemGiftNumBinding(@NonNull RelativeLayout rootView, @NonNull View center,
      @NonNull TextView giftNum, @NonNull TextView giftNumName) {
    this.rootView = rootView;
    this.center = center;
    this.giftNum = giftNum;
    this.giftNumName = giftNumName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.lannevel.poros.R, not from the imported R.
    View root = inflater.inflate(com.lannevel.poros.R.layout.item_gift_num, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftNumBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The center id resolves through the imported com.youth.banner.R. The next two ids resolve
      // through com.lannevel.poros.R.
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.giftNum;
      TextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.giftNumName;
      TextView giftNumName = ViewBindings.findChildViewById(rootView, id);
      if (giftNumName == null) {
        break missingId;
      }

      return new ItemGiftNumBinding((RelativeLayout) rootView, center, giftNum, giftNumName);
    }
    // id holds whichever of the three ids failed, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
