/*
 * Binds the magic_api_activity layout to typed fields so its views can be used without id lookups.
 * inflate loads the layout and hands it to bind, which resolves the ids in a fixed order and
 * builds the binding only when all are found; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class MagicApiActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot(); unlike the child fields it is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomHeader tabbar;

  @NonNull
  public final TextView tvResetApi;

  @NonNull
  public final TextView tvSave;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private MagicApiActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAdd,
      @NonNull RecyclerView recyclerView, @NonNull CustomHeader tabbar,
      @NonNull TextView tvResetApi, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.recyclerView = recyclerView;
    this.tabbar = tabbar;
    this.tvResetApi = tvResetApi;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicApiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicApiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attachment follows from the flag below.
    View root = inflater.inflate(R.layout.magic_api_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all five ids beneath it.
   */
  @NonNull
  public static MagicApiActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // btnAdd is checked first, so it is reported when it and later ids are all absent.
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabbar;
      CustomHeader tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.tvResetApi;
      TextView tvResetApi = ViewBindings.findChildViewById(rootView, id);
      if (tvResetApi == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root has another type, even
      // with all five children found.
      return new MagicApiActivityBinding((ConstraintLayout) rootView, btnAdd, recyclerView, tabbar,
          tvResetApi, tvSave);
    }
    // id holds the lookup that failed; a missing tvSave gives a message ending in id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
