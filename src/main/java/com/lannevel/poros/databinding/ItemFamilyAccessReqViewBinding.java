/*
 * Binds the item_family_access_req_view layout: a ConstraintLayout root with btnDel and btnEdit as
 * TextViews and rvAccessReqText as a RecyclerView. inflate builds the view hierarchy and hands it
 * to bind. bind validates the three children in a fixed order before constructing the binding, so
 * an instance exists only when every child was found with the expected type.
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

public final class ItemFamilyAccessReqViewBinding implements ViewBinding {
  /**
   * Private, and reached only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final RecyclerView rvAccessReqText;

  private ItemFamilyAccessReqViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDel, @NonNull TextView btnEdit, @NonNull RecyclerView rvAccessReqText) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnEdit = btnEdit;
    this.rvAccessReqText = rvAccessReqText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyAccessReqViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not applied as LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyAccessReqViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call so that bind receives the layout root itself. If
    // attachToParent is true, parent cannot be null.
    View root = inflater.inflate(R.layout.item_family_access_req_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyAccessReqViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    // Checks btn_del, then btn_edit, then rv_access_req_text, and jumps past the constructor at
    // the first null.
    missingId: {
      id = R.id.btn_del;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // This id is also bound by ItemFamilyAccessRecordBinding. The lookup is scoped to this
      // rootView, so the two layouts do not interfere.
      id = R.id.rv_access_req_text;
      RecyclerView rvAccessReqText = ViewBindings.findChildViewById(rootView, id);
      if (rvAccessReqText == null) {
        break missingId;
      }

      // Reached only after all three views were found. The root is cast to ConstraintLayout, which
      // fails for any other root class.
      return new ItemFamilyAccessReqViewBinding((ConstraintLayout) rootView, btnDel, btnEdit,
          rvAccessReqText);
    }
    // For example, a layout lacking btn_edit leaves id at R.id.btn_edit, and the message ends with
    // that id's "package:id/btn_edit" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
