/*
 * Binds the cp_voice_together_notice_dialog layout and exposes nine child views as final fields:
 * tvIKnow and tvIKnow1, the male and female head, tag and count views, and a content text. Callers
 * get an instance from inflate, or from bind on a tree that already exists. In both cases bind
 * does the ID lookups and either returns a fully populated binding or throws. The fields are set
 * once in the private constructor, so a binding always refers to the tree it was made from.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class CpVoiceTogetherNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvIKnow1;

  /**
   * Unlike tvMaleCount and tvFemaleCount, the two tag fields are ImageViews, not text views.
   */
  @NonNull
  public final ImageView tagMaleCount;

  @NonNull
  public final ImageView tagFemaleCount;

  @NonNull
  public final ImageView ivFemaleHead;

  @NonNull
  public final ImageView ivMaleHead;

  @NonNull
  public final TextView tvMaleCount;

  @NonNull
  public final TextView tvFemaleCount;

  @NonNull
  public final TextView content;

  private CpVoiceTogetherNoticeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIKnow, @NonNull TextView tvIKnow1, @NonNull ImageView tagMaleCount,
      @NonNull ImageView tagFemaleCount, @NonNull ImageView ivFemaleHead,
      @NonNull ImageView ivMaleHead, @NonNull TextView tvMaleCount, @NonNull TextView tvFemaleCount,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.tvIKnow = tvIKnow;
    this.tvIKnow1 = tvIKnow1;
    this.tagMaleCount = tagMaleCount;
    this.tagFemaleCount = tagFemaleCount;
    this.ivFemaleHead = ivFemaleHead;
    this.ivMaleHead = ivMaleHead;
    this.tvMaleCount = tvMaleCount;
    this.tvFemaleCount = tvFemaleCount;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpVoiceTogetherNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form passes no parent, so the returned root is detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpVoiceTogetherNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root for bind rather than the
    // parent. Attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.cp_voice_together_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpVoiceTogetherNoticeDialogBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it identifies the view that was not found.
    int id;
    // Labeled block: any missing view jumps past the constructor call to the throw at the end, so
    // a binding is never built with a null field.
    missingId: {
      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_i_know1;
      TextView tvIKnow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow1 == null) {
        break missingId;
      }

      id = R.id.tag_male_count;
      ImageView tagMaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tagMaleCount == null) {
        break missingId;
      }

      id = R.id.tag_female_count;
      ImageView tagFemaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tagFemaleCount == null) {
        break missingId;
      }

      id = R.id.iv_female_head;
      ImageView ivFemaleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivFemaleHead == null) {
        break missingId;
      }

      id = R.id.iv_male_head;
      ImageView ivMaleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMaleHead == null) {
        break missingId;
      }

      id = R.id.tv_male_count;
      TextView tvMaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleCount == null) {
        break missingId;
      }

      id = R.id.tv_female_count;
      TextView tvFemaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleCount == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new CpVoiceTogetherNoticeDialogBinding((LinearLayout) rootView, tvIKnow, tvIKnow1,
          tagMaleCount, tagFemaleCount, ivFemaleHead, ivMaleHead, tvMaleCount, tvFemaleCount,
          content);
    }
    // getResourceName turns the integer ID into its package:type/entry form for the exception
    // text. For example, a missing R.id.content is reported by its id/content entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
