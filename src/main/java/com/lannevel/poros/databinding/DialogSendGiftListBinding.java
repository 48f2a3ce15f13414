/*
 * Inflates or wraps the dialog_send_gift_list layout and holds a MagicIndicator and a ViewPager
 * next to the root. Both inflate overloads end in bind, which looks up the two views by ID in that
 * order and throws on the first one absent, so neither field is ever null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannevel.poros.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogSendGiftListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager vpGiftContainer;

  private DialogSendGiftListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager vpGiftContainer) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.vpGiftContainer = vpGiftContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the root and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_gift_list, parent, false);
    // Attaching is done here, so passing true for attachToParent with a null parent fails on
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If magic_indicator is missing, the block exits before vp_gift_container is tried. Only the
    // indicator's ID is then reported, even when both views are absent.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp_gift_container;
      ViewPager vpGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpGiftContainer == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException for a root of any type other than
      // ConstraintLayout.
      return new DialogSendGiftListBinding((ConstraintLayout) rootView, magicIndicator,
          vpGiftContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
