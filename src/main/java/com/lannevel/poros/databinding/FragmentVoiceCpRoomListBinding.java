/*
 * Binds the fragment_voice_cp_room_list layout, a ConstraintLayout root with six required views
 * below it, to typed, final fields. inflate inflates the layout, optionally attaches it, and
 * passes the root to bind. bind finds the six views in order and, if any lookup fails, throws with
 * the name of the first one missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.im.kit.R;
import com.lannevel.porostwo.widgets.PageLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVoiceCpRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout container;

  @NonNull
  public final LottieAnimationView cpRankEntryView;

  @NonNull
  public final PageLoadingView pageLoadingView;

  @NonNull
  public final RecyclerView rvVoiceList;

  @NonNull
  public final TextView titleSearch;

  @NonNull
  public final TextView titleView;

  /**
   * Private; bind calls it only after every lookup has returned non-null.
   */
  private FragmentVoiceCpRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout container, @NonNull LottieAnimationView cpRankEntryView,
      @NonNull PageLoadingView pageLoadingView, @NonNull RecyclerView rvVoiceList,
      @NonNull TextView titleSearch, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.cpRankEntryView = cpRankEntryView;
    this.pageLoadingView = pageLoadingView;
    this.rvVoiceList = rvVoiceList;
    this.titleSearch = titleSearch;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceCpRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceCpRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching, when requested, is done by
    // addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_cp_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceCpRoomListBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break carries the failing id out. For example, if container
    // and cpRankEntryView are found but pageLoadingView is not, the exception names the
    // pageLoadingView id.
    missingId: {
      // This id comes from com.lannevel.im.kit's R class rather than a literal. It must equal the id
      // the layout gives the refresh container.
      id = R.id.container;
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      // FragmentVoiceCpRoomBinding uses this same literal id, but here the view must be a
      // LottieAnimationView. The generic lookup casts to the assigned type, so a view of another
      // class at that id throws ClassCastException on this line rather than breaking out.
      id = 2131362777;
      LottieAnimationView cpRankEntryView = ViewBindings.findChildViewById(rootView, 2131362777);
      if (cpRankEntryView == null) {
        break missingId;
      }

      id = 2131365664;
      PageLoadingView pageLoadingView = ViewBindings.findChildViewById(rootView, 2131365664);
      if (pageLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_voice_list;
      RecyclerView rvVoiceList = ViewBindings.findChildViewById(rootView, R.id.rv_voice_list);
      if (rvVoiceList == null) {
        break missingId;
      }

      id = 2131367294;
      TextView titleSearch = ViewBindings.findChildViewById(rootView, 2131367294);
      if (titleSearch == null) {
        break missingId;
      }

      id = 2131367298;
      TextView titleView = ViewBindings.findChildViewById(rootView, 2131367298);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // passes every lookup and then fails with ClassCastException.
      return new FragmentVoiceCpRoomListBinding((ConstraintLayout) rootView, container,
          cpRankEntryView, pageLoadingView, rvVoiceList, titleSearch, titleView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
