/*
 * Binds the dialog_spy_game_begin layout to DialogFenreDorBeginBinding, exposing the TextViews
 * tvSpyCivilianNum and tvSpyUndercoverNum alongside the LinearLayout root. inflate builds the tree
 * and bind looks up both views. If either is missing, bind fails with that id rather than
 * returning a binding with a null field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFenreDorBeginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpyCivilianNum;

  @NonNull
  public final TextView tvSpyUndercoverNum;

  private DialogFenreDorBeginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpyCivilianNum, @NonNull TextView tvSpyUndercoverNum) {
    this.rootView = rootView;
    this.tvSpyCivilianNum = tvSpyCivilianNum;
    this.tvSpyUndercoverNum = tvSpyUndercoverNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFenreDorBeginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFenreDorBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is dialog_spy_game_begin, and bind depends on that layout providing
    // tv_spy_civilian_num and tv_spy_undercover_num.
    View root = inflater.inflate(R.layout.dialog_spy_game_begin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFenreDorBeginBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, after a break, getResourceName can turn the
    // failing id into a readable name for the exception.
    int id;
    missingId: {
      id = R.id.tv_spy_civilian_num;
      TextView tvSpyCivilianNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSpyCivilianNum == null) {
        break missingId;
      }

      id = R.id.tv_spy_undercover_num;
      TextView tvSpyUndercoverNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSpyUndercoverNum == null) {
        break missingId;
      }

      return new DialogFenreDorBeginBinding((LinearLayout) rootView, tvSpyCivilianNum,
          tvSpyUndercoverNum);
    }
    // Reached only through a break; the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
