/*
 * Binds the save family list layout to typed view references. `inflate` builds the tree and
 * optionally attaches it to a parent, then always calls `bind`. `bind` looks up ten required views
 * under the root: the header, the main list, a divider, the search input, its result list and
 * empty text, two containers, the selection layout and the submit text. It stores them with the
 * ConstraintLayout root. The lookups run in a fixed order, and the first view that cannot be found
 * ends `bind` with an exception naming its resource.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

/**
 * Each field is final and filled once by the private constructor from `bind`. A binding therefore
 * keeps referring to the views it was created with, even if the layout changes later.
 */
public final class ActivitySaveFamilyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomHeader saveHeader;

  @NonNull
  public final ConstraintLayout searchContentLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView searchEmptyView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchListView;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView submitBtnView;

  private ActivitySaveFamilyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull RecyclerView recyclerView, @NonNull CustomHeader saveHeader,
      @NonNull ConstraintLayout searchContentLayout, @NonNull EditText searchEditText,
      @NonNull TextView searchEmptyView, @NonNull LinearLayout searchLayout,
      @NonNull RecyclerView searchListView, @NonNull LinearLayout selectLayout,
      @NonNull TextView submitBtnView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.recyclerView = recyclerView;
    this.saveHeader = saveHeader;
    this.searchContentLayout = searchContentLayout;
    this.searchEditText = searchEditText;
    this.searchEmptyView = searchEmptyView;
    this.searchLayout = searchLayout;
    this.searchListView = searchListView;
    this.selectLayout = selectLayout;
    this.submitBtnView = submitBtnView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its layout params while attachToRoot stays false. The
    // root is added to the parent only on the following line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_save_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveFamilyListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the catch-all path after the block can report which
    // view was missing. For example, if search_edit_text is absent, id still holds
    // R.id.search_edit_text when the block breaks, and the last five lookups never run.
    missingId: {
      id = R.id.bottom_line;
      // bottomLine is typed as plain View, so any view class under this id is accepted. Every
      // other field requires its specific class.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_header;
      CustomHeader saveHeader = ViewBindings.findChildViewById(rootView, id);
      if (saveHeader == null) {
        break missingId;
      }

      id = R.id.search_content_layout;
      ConstraintLayout searchContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchContentLayout == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_empty_view;
      TextView searchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      RecyclerView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.submit_btn_view;
      TextView submitBtnView = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnView == null) {
        break missingId;
      }

      // This is reached only after all ten views were found. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivitySaveFamilyListBinding((ConstraintLayout) rootView, bottomLine,
          recyclerView, saveHeader, searchContentLayout, searchEditText, searchEmptyView,
          searchLayout, searchListView, selectLayout, submitBtnView);
    }
    // The id left over from the failed step is resolved to its resource name and placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
