/*
 * Binds the item_lottery_record_list layout. inflate builds the view tree and passes its root to
 * bind. bind finds the gift-name text, the image and the two lottery-time texts by id, and stores
 * them with the ConstraintLayout root in one holder of final fields, so callers reuse the fields
 * instead of searching again.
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

public final class ItemLanvaNorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView lotteryTime;

  @NonNull
  public final TextView lotteryTimeTv;

  private ItemLanvaNorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftName, @NonNull ImageView img, @NonNull TextView lotteryTime,
      @NonNull TextView lotteryTimeTv) {
    this.rootView = rootView;
    this.giftName = giftName;
    this.img = img;
    this.lotteryTime = lotteryTime;
    this.lotteryTimeTv = lotteryTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanvaNorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML get no parent-specific layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanvaNorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params. Attaching is always deferred
    // here and done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lottery_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanvaNorListBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so the exception after a break names the view that
    // failed. For example, if img is absent, id stays R.id.img, the exception names img, and
    // lotteryTime is never looked up.
    int id;
    missingId: {
      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lotteryTime;
      TextView lotteryTime = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTime == null) {
        break missingId;
      }

      id = R.id.lotteryTimeTv;
      TextView lotteryTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTimeTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemLanvaNorListBinding((ConstraintLayout) rootView, giftName, img,
          lotteryTime, lotteryTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
