/*
 * Binds the dialog_live_room_disconnect layout: a description text, an icon image and a reconnect
 * text under a ConstraintLayout root. inflate builds the tree detached and optionally attaches it.
 * bind checks the three children in order and either constructs the binding or throws naming the
 * first missing id.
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
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLiveRoomDisconnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView reconnect;

  private DialogLiveRoomDisconnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView des, @NonNull ImageView icon, @NonNull TextView reconnect) {
    this.rootView = rootView;
    this.des = des;
    this.icon = icon;
    this.reconnect = reconnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout root that bind casts. A true attachToParent with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_live_room_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomDisconnectBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress. If icon and reconnect are both missing, the block
    // breaks at icon and only icon is named.
    missingId: {
      id = 2131362828;
      TextView des = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131365902;
      TextView reconnect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reconnect == null) {
        break missingId;
      }

      return new DialogLiveRoomDisconnectBinding((ConstraintLayout) rootView, des, icon,
          reconnect);
    }
    // Converts the failing numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
