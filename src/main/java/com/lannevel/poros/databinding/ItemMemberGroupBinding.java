/*
 * Binds the item_member_group layout, whose root is a ConstraintLayout, to eleven required child
 * views. These are a header ConstraintLayout, an ImageView, a LinearLayout, a ProgressBar, four
 * TextViews, a RecyclerView and two plain Views. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child by ID in order and creates the binding only when all are
 * present. If one is missing, it throws, and the lookups after that point are never run.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemMemberGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clHead is a separate ConstraintLayout found by ID under the root. It is not the root itself,
   * which only getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout loadMore;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvFemaleCount;

  @NonNull
  public final TextView tvMaleCount;

  @NonNull
  public final TextView tvTeamName;

  /**
   * vvLine and vvNotice are typed as plain View, so any widget class with these IDs is accepted.
   * Only their presence is checked.
   */
  @NonNull
  public final View vvLine;

  @NonNull
  public final View vvNotice;

  /**
   * The parameter order matches the field list and the argument order in bind. Five parameters are
   * TextViews, so a swapped argument would compile silently.
   */
  private ItemMemberGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ImageView ivExpand,
      @NonNull LinearLayout loadMore, @NonNull ProgressBar loadingProgress,
      @NonNull TextView loadingText, @NonNull RecyclerView rvMembers,
      @NonNull TextView tvFemaleCount, @NonNull TextView tvMaleCount, @NonNull TextView tvTeamName,
      @NonNull View vvLine, @NonNull View vvNotice) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.ivExpand = ivExpand;
    this.loadMore = loadMore;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.rvMembers = rvMembers;
    this.tvFemaleCount = tvFemaleCount;
    this.tvMaleCount = tvMaleCount;
    this.tvTeamName = tvTeamName;
    this.vvLine = vvLine;
    this.vvNotice = vvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater use the parent only for layout params. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberGroupBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so it still holds the failing ID when the block breaks.
    int id;
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.load_more;
      LinearLayout loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.rv_members;
      // Assigning to a RecyclerView local casts the result. A view of another class with
      // rv_members throws ClassCastException, not the missing-view error.
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tv_female_count;
      TextView tvFemaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleCount == null) {
        break missingId;
      }

      id = R.id.tv_male_count;
      TextView tvMaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleCount == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.vv_line;
      // A View local accepts any widget, so for vv_line and vv_notice only a missing ID can fail.
      View vvLine = ViewBindings.findChildViewById(rootView, id);
      if (vvLine == null) {
        break missingId;
      }

      id = R.id.vv_notice;
      View vvNotice = ViewBindings.findChildViewById(rootView, id);
      if (vvNotice == null) {
        break missingId;
      }

      // The arguments follow the constructor order exactly. Swapping tvFemaleCount and
      // tvMaleCount, for example, would compile but show each count in the other's view. The root
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMemberGroupBinding((ConstraintLayout) rootView, clHead, ivExpand, loadMore,
          loadingProgress, loadingText, rvMembers, tvFemaleCount, tvMaleCount, tvTeamName, vvLine,
          vvNotice);
    }
    // If the first ten children exist but vv_notice does not, this resolves R.id.vv_notice to its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
