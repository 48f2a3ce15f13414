/*
 * Gives typed access to the six views of the view_cp_game_progress layout, which are inflated
 * straight into a caller-supplied parent rather than under a root of their own. inflate adds the
 * layout's content to that parent and then binds against the parent, so the binding's root is the
 * parent itself. bind checks each required child by id and throws on the first one absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpGameProgressBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given, which is the parent on the
   * inflate path; no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final Space bottomLine;

  @NonNull
  public final TextView btnFold;

  @NonNull
  public final RecyclerView cpGameStatusList;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ViewCpGameProgressBinding(@NonNull View rootView, @NonNull View background,
      @NonNull Space bottomLine, @NonNull TextView btnFold, @NonNull RecyclerView cpGameStatusList,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.bottomLine = bottomLine;
    this.btnFold = btnFold;
    this.cpGameStatusList = cpGameStatusList;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpGameProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are attached to it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so calling this twice on one parent adds a
    // second set of these views.
    inflater.inflate(R.layout.view_cp_game_progress, parent);
    // Binding the parent rather than the inflate result means the lookups search all of the
    // parent's descendants, including any views it held before.
    return bind(parent);
  }

  @NonNull
  public static ViewCpGameProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in field order, and the first absent id leaves the block with id still holding
    // that id; for example, a missing btnFold stops the search before cpGameStatusList.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      Space bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnFold;
      TextView btnFold = ViewBindings.findChildViewById(rootView, id);
      if (btnFold == null) {
        break missingId;
      }

      id = R.id.cpGameStatusList;
      RecyclerView cpGameStatusList = ViewBindings.findChildViewById(rootView, id);
      if (cpGameStatusList == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View subclass is accepted as the root.
      return new ViewCpGameProgressBinding(rootView, background, bottomLine, btnFold,
          cpGameStatusList, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
