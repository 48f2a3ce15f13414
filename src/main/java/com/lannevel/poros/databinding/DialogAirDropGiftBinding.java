/*
 * Binds the views of the dialog_air_drop_gift layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds all seven required children by id and hands them to the private constructor.
 * bind can also be called directly on a tree inflated elsewhere. Every field is final and set
 * once, so a binding always refers to the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogAirDropGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout airdropContainer;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAddCoin;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The binding only locates this RecyclerView; the caller still has to set a LayoutManager and an
   * adapter before it shows any items.
   */
  @NonNull
  public final RecyclerView rvAirdrop;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvSendAirdrop;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found under the root and is non-null.
   */
  private DialogAirDropGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout airdropContainer, @NonNull ImageView ivAbout,
      @NonNull ImageView ivAddCoin, @NonNull ImageView ivTitle, @NonNull RecyclerView rvAirdrop,
      @NonNull TextView tvCoin, @NonNull TextView tvSendAirdrop) {
    this.rootView = rootView;
    this.airdropContainer = airdropContainer;
    this.ivAbout = ivAbout;
    this.ivAddCoin = ivAddCoin;
    this.ivTitle = ivTitle;
    this.rvAirdrop = rvAirdrop;
    this.tvCoin = tvCoin;
    this.tvSendAirdrop = tvSendAirdrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAirDropGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAirDropGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout
    // root rather than the parent; a parent, if given, still supplies the layout params. Attaching
    // is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_air_drop_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAirDropGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a view is missing the break leaves
    // id naming that view. If air_drop_container exists but iv_about does not, id is R.id.iv_about
    // and the later views are never checked.
    missingId: {
      id = R.id.air_drop_container;
      // findChildViewById searches only the root's descendants, never the root itself, so the root
      // cannot stand in for a child with the same id.
      ConstraintLayout airdropContainer = ViewBindings.findChildViewById(rootView, id);
      if (airdropContainer == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_add_coin;
      ImageView ivAddCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoin == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv_air_drop;
      RecyclerView rvAirdrop = ViewBindings.findChildViewById(rootView, id);
      if (rvAirdrop == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_send_air_drop;
      TextView tvSendAirdrop = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAirdrop == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogAirDropGiftBinding((ConstraintLayout) rootView, airdropContainer, ivAbout,
          ivAddCoin, ivTitle, rvAirdrop, tvCoin, tvSendAirdrop);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the
    // exception names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
