/*
 * Binds the dialog_create_home_choose_game_tag layout: a ConstraintLayout root with an
 * app-specific game-tag list view, a button-like TextView and two title TextViews. inflate creates
 * the tree from the layout resource and passes its root to bind. bind resolves the four children
 * in a fixed order and either returns the holder or throws, naming the first absent id.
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
import com.lannevel.porostwo.business.main.view.CreateHomeGameTagChooseListView;

public final class DialogCreateHomeChooseGameTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the app's CreateHomeGameTagChooseListView. The layout's game_tag_list_view element
   * must be of that class, or the assignment inside bind throws ClassCastException.
   */
  @NonNull
  public final CreateHomeGameTagChooseListView gameTagListView;

  @NonNull
  public final TextView sureBtnView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogCreateHomeChooseGameTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreateHomeGameTagChooseListView gameTagListView, @NonNull TextView sureBtnView,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gameTagListView = gameTagListView;
    this.sureBtnView = sureBtnView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateHomeChooseGameTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateHomeChooseGameTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the addView call below. The inflater itself never attaches, so
    // the result is always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_create_home_choose_game_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateHomeChooseGameTagBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so any break leaves id naming the view that was not found.
    missingId: {
      id = R.id.game_tag_list_view;
      // This lookup comes first, so if this list view is absent, the message names
      // game_tag_list_view regardless of the other three.
      CreateHomeGameTagChooseListView gameTagListView = ViewBindings.findChildViewById(rootView, id);
      if (gameTagListView == null) {
        break missingId;
      }

      id = R.id.sure_btn_view;
      TextView sureBtnView = ViewBindings.findChildViewById(rootView, id);
      if (sureBtnView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument was checked for null above, matching the NonNull annotations on the fields.
      return new DialogCreateHomeChooseGameTagBinding((ConstraintLayout) rootView, gameTagListView,
          sureBtnView, tvSubTitle, tvTitle);
    }
    // For example, if sure_btn_view is missing, id holds R.id.sure_btn_view and the thrown
    // NullPointerException carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
