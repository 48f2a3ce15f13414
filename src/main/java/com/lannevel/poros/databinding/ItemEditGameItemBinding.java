/*
 * Wraps the item_edit_game_item layout, a lone TextView, in a binding whose root and
 * itemGameContent fields point to that same view. inflate builds the view and passes it to bind,
 * which only checks for null and casts.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class ItemEditGameItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemGameContent;

  private ItemEditGameItemBinding(@NonNull TextView rootView, @NonNull TextView itemGameContent) {
    this.rootView = rootView;
    this.itemGameContent = itemGameContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditGameItemBinding bind(@NonNull View rootView) {
    // A Java cast of null does not fail, so this guard keeps a null view from becoming a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is ever changed to anything other than a
    // TextView.
    TextView itemGameContent = (TextView) rootView;

    return new ItemEditGameItemBinding((TextView) rootView, itemGameContent);
  }
}
