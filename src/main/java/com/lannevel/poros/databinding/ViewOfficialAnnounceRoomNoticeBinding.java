/*
 * Binds a layout whose views are added directly into a parent the caller supplies, and exposes its
 * single text view. inflate inflates into that parent and then passes the parent itself to bind,
 * so the binding's root is the caller's parent rather than a new view. bind searches under that
 * root for the text view and throws a NullPointerException naming the resource if it is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewOfficialAnnounceRoomNoticeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvNotice;

  private ViewOfficialAnnounceRoomNoticeBinding(@NonNull View rootView,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfficialAnnounceRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here before
    // inflation would use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_official_announce_room_notice, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOfficialAnnounceRoomNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new ViewOfficialAnnounceRoomNoticeBinding(rootView, tvNotice);
    }
    // Reached only through the break above; turns the stored id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
