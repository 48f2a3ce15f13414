/*
 * Exposes the item_edit_game layout as typed fields: a LinearLayout root holding a title TextView
 * and a RecyclerView. inflate delegates to bind, which looks up each child by id in a fixed order.
 * It either builds the binding or throws, naming the first id it could not find. llItemGame is the
 * root itself, not a child.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemEditGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemGameTitle;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final LinearLayout llItemGame;

  private ItemEditGameBinding(@NonNull LinearLayout rootView, @NonNull TextView itemGameTitle,
      @NonNull RecyclerView itemRv, @NonNull LinearLayout llItemGame) {
    this.rootView = rootView;
    this.itemGameTitle = itemGameTitle;
    this.itemRv = itemRv;
    this.llItemGame = llItemGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block while id still holds the id that
    // failed. The code after the block uses that value to report which view is missing.
    missingId: {
      id = R.id.item_game_title;
      TextView itemGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGameTitle == null) {
        break missingId;
      }

      id = R.id.item_rv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      LinearLayout llItemGame = (LinearLayout) rootView;

      return new ItemEditGameBinding((LinearLayout) rootView, itemGameTitle, itemRv, llItemGame);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For a missing
    // RecyclerView, the message therefore ends in id/item_rv rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
