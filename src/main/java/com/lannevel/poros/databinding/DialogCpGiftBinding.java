/*
 * Binds the views of the dialog_cp_gift layout, a constraint Group, an empty-state text, a
 * ViewPager and a MagicIndicator, to typed fields. Both inflate overloads lead to bind. bind finds
 * four children by id in order and then casts the root. It either builds the binding or throws
 * NullPointerException for the first id not found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannevel.poros.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogCpGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; it is a helper that lists other views by id, so setting its
   * visibility affects those views together.
   */
  @NonNull
  public final Group contentGp;

  @NonNull
  public final TextView emptyIv;

  @NonNull
  public final ViewPager giftVp2;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Same object as rootView, reachable both here and through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  private DialogCpGiftBinding(@NonNull ConstraintLayout rootView, @NonNull Group contentGp,
      @NonNull TextView emptyIv, @NonNull ViewPager giftVp2, @NonNull MagicIndicator magicIndicator,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.contentGp = contentGp;
    this.emptyIv = emptyIv;
    this.giftVp2 = giftVp2;
    this.magicIndicator = magicIndicator;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned for bind; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_cp_gift, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out leaves id on the view that was not found, and the first failure in this order
    // is the one reported.
    missingId: {
      id = R.id.content_gp;
      Group contentGp = ViewBindings.findChildViewById(rootView, id);
      if (contentGp == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      TextView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.gift_vp2;
      ViewPager giftVp2 = ViewBindings.findChildViewById(rootView, id);
      if (giftVp2 == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new DialogCpGiftBinding((ConstraintLayout) rootView, contentGp, emptyIv, giftVp2,
          magicIndicator, root);
    }
    // Example: if magic_indicator is absent, the first three lookups pass, id holds
    // R.id.magic_indicator, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
