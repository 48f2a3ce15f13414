/*
 * Binds the partner list layout's search text, custom list view and refresh container to typed
 * fields. Either inflate overload creates the view tree and hands it to bind, which finds the
 * three children by id in order and builds the holder. A missing child ends binding with an
 * exception that names it.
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
import com.lannevel.porostwo.business.main.view.ListPartnerListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPartnerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearch;

  /**
   * A custom list view type; the lookup's generic result is cast to this type on assignment, so a
   * view of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final ListPartnerListView partnerListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentPartnerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearch, @NonNull ListPartnerListView partnerListView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.partnerListView = partnerListView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment, when requested, happens once through addView.
    View root = inflater.inflate(R.layout.fragment_partner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress; for example, a missing refresh_layout
    // leaves id at R.id.refresh_layout, which the code after the block turns into the error
    // message.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.partner_list_view;
      ListPartnerListView partnerListView = ViewBindings.findChildViewById(rootView, id);
      if (partnerListView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FragmentPartnerListBinding((ConstraintLayout) rootView, btnSearch,
          partnerListView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
