/*
 * Binds a text item whose ConstraintLayout root also serves as contentBgView and holds one
 * TextView, contentTv. inflate hands the new view to bind. bind casts the root first, then looks
 * up the text view and throws a NullPointerException naming its id if it is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class ItemFamilyTextCpDescViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; both come from the single view passed to bind.
   */
  @NonNull
  public final ConstraintLayout contentBgView;

  @NonNull
  public final TextView contentTv;

  private ItemFamilyTextCpDescViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentBgView, @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.contentBgView = contentBgView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyTextCpDescViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyTextCpDescViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_text_cp_desc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyTextCpDescViewBinding bind(@NonNull View rootView) {
    // This cast sits outside the labeled block, so a root that is not a ConstraintLayout throws
    // ClassCastException before the text lookup and never reaches the missing-id message.
    ConstraintLayout contentBgView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // contentTv is the only child looked up, so it is the only id this binding can report as
      // missing.
      id = 2131362666;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The root is cast again here; the first and second arguments are the same object.
      return new ItemFamilyTextCpDescViewBinding((ConstraintLayout) rootView, contentBgView,
          contentTv);
    }
    // Here id can only hold the contentTv id, since the block has a single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
