/*
 * Binds the dialog_live_chat_v2 layout, exposing a content LinearLayout, an input mask view, a
 * LiveChatInputView, a MagicIndicator tab strip and a ViewPager2 under a ConstraintLayout root.
 * Callers either inflate a new tree or wrap an existing one with bind. In both cases bind checks
 * the five children in order before construction and throws on the first one missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bun.miitmdid.R;
import com.lannevel.porostwo.business.live.view.LiveChatInputView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogLiveChatV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Held as a plain View because bind fetches it without a cast; only its presence is checked.
   */
  @NonNull
  public final View inputMask;

  @NonNull
  public final LiveChatInputView inputView;

  @NonNull
  public final MagicIndicator magicIndicatorTab;

  @NonNull
  public final ViewPager2 viewpager;

  private DialogLiveChatV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull View inputMask, @NonNull LiveChatInputView inputView,
      @NonNull MagicIndicator magicIndicatorTab, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.content = content;
    this.inputMask = inputMask;
    this.inputView = inputView;
    this.magicIndicatorTab = magicIndicatorTab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveChatV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChatV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the imported R class. Inflating detached keeps root as the layout's
    // own root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_live_chat_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChatV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, input mask, input view, indicator, then view pager. If the input view
    // and view pager are both absent, the block breaks at the input view and only that id is
    // reported.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131363815;
      View inputMask = ViewBindings.findChildViewById(rootView, id);
      if (inputMask == null) {
        break missingId;
      }

      id = 2131363817;
      // The casts to LiveChatInputView, MagicIndicator and ViewPager2 throw ClassCastException if
      // a view of another type sits under that id, which the missing-view path does not handle.
      LiveChatInputView inputView = (LiveChatInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = 2131365237;
      MagicIndicator magicIndicatorTab =
          (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTab == null) {
        break missingId;
      }

      id = 2131369255;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new DialogLiveChatV2Binding((ConstraintLayout) rootView, content, inputMask, inputView,
          magicIndicatorTab, viewpager);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
