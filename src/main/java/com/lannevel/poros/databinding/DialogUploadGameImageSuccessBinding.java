/*
 * Exposes the views of the dialog_upload_game_image_success layout as typed, final fields. inflate
 * builds the tree and passes the root to bind. bind looks up twenty-one required children in a
 * fixed order and only then calls the private constructor with all of them plus the root. The
 * first absent id stops binding with a NullPointerException that names the id, so a partly filled
 * binding cannot exist. The five fail…Tips text views and five member… image views are separate
 * fields, with no array or index linking them.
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
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogUploadGameImageSuccessBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. It is returned by getRoot and is the only
   * member not found through an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addSoundBeanBg;

  /**
   * A ConstraintLayout Group is found by id like any other view. Changing its visibility changes
   * the views it references, so it acts on several views at once.
   */
  @NonNull
  public final Group addSoundBeanLayout;

  @NonNull
  public final TextView addSoundCount;

  @NonNull
  public final TextView addSoundTag;

  @NonNull
  public final Space bottomLine;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView failFifthTips;

  @NonNull
  public final TextView failFirstTips;

  @NonNull
  public final TextView failFourthTips;

  @NonNull
  public final TextView failSecondTips;

  @NonNull
  public final TextView failThirdTips;

  @NonNull
  public final TextView gameJoinUserTitle;

  /**
   * The member fields are declared and looked up in alphabetical order of their names (fifth,
   * first, fourth, second, third), not in counting order. Code that walks them by position must
   * name each one explicitly.
   */
  @NonNull
  public final ImageView memberFifth;

  @NonNull
  public final ImageView memberFirst;

  @NonNull
  public final ImageView memberFourth;

  @NonNull
  public final ImageView memberSecond;

  @NonNull
  public final ImageView memberThird;

  @NonNull
  public final View recordResultBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView uploadImage;

  /**
   * Arguments are positional, and many share TextView or ImageView. The call in bind must follow
   * this exact order, or fields silently point at the wrong views while the code still compiles.
   */
  private DialogUploadGameImageSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addSoundBeanBg, @NonNull Group addSoundBeanLayout,
      @NonNull TextView addSoundCount, @NonNull TextView addSoundTag, @NonNull Space bottomLine,
      @NonNull ImageView close, @NonNull TextView confirm, @NonNull TextView failFifthTips,
      @NonNull TextView failFirstTips, @NonNull TextView failFourthTips,
      @NonNull TextView failSecondTips, @NonNull TextView failThirdTips,
      @NonNull TextView gameJoinUserTitle, @NonNull ImageView memberFifth,
      @NonNull ImageView memberFirst, @NonNull ImageView memberFourth,
      @NonNull ImageView memberSecond, @NonNull ImageView memberThird,
      @NonNull View recordResultBg, @NonNull TextView title, @NonNull ImageView uploadImage) {
    this.rootView = rootView;
    this.addSoundBeanBg = addSoundBeanBg;
    this.addSoundBeanLayout = addSoundBeanLayout;
    this.addSoundCount = addSoundCount;
    this.addSoundTag = addSoundTag;
    this.bottomLine = bottomLine;
    this.close = close;
    this.confirm = confirm;
    this.failFifthTips = failFifthTips;
    this.failFirstTips = failFirstTips;
    this.failFourthTips = failFourthTips;
    this.failSecondTips = failSecondTips;
    this.failThirdTips = failThirdTips;
    this.gameJoinUserTitle = gameJoinUserTitle;
    this.memberFifth = memberFifth;
    this.memberFirst = memberFirst;
    this.memberFourth = memberFourth;
    this.memberSecond = memberSecond;
    this.memberThird = memberThird;
    this.recordResultBg = recordResultBg;
    this.title = title;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadGameImageSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadGameImageSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not parent, comes back and is searched by
    // bind. When attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_upload_game_image_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadGameImageSuccessBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order. If several ids are missing, only the first one reached,
      // here add_sound_bean_bg, is named in the exception.
      id = R.id.add_sound_bean_bg;
      View addSoundBeanBg = ViewBindings.findChildViewById(rootView, id);
      if (addSoundBeanBg == null) {
        break missingId;
      }

      id = R.id.add_sound_bean_layout;
      // The lookup's result type is inferred from this declaration, so a view under
      // add_sound_bean_layout that is not a Group throws ClassCastException.
      Group addSoundBeanLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSoundBeanLayout == null) {
        break missingId;
      }

      id = R.id.add_sound_count;
      TextView addSoundCount = ViewBindings.findChildViewById(rootView, id);
      if (addSoundCount == null) {
        break missingId;
      }

      id = R.id.add_sound_tag;
      TextView addSoundTag = ViewBindings.findChildViewById(rootView, id);
      if (addSoundTag == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      // The same androidx.legacy Space class must sit under bottom_line, or the inferred cast
      // fails here.
      Space bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The five tips are looked up alphabetically by name (fifth, first, fourth, second, third),
      // so a missing one is reported in that order, not from first to fifth.
      id = R.id.fail_fifth_tips;
      TextView failFifthTips = ViewBindings.findChildViewById(rootView, id);
      if (failFifthTips == null) {
        break missingId;
      }

      id = R.id.fail_first_tips;
      TextView failFirstTips = ViewBindings.findChildViewById(rootView, id);
      if (failFirstTips == null) {
        break missingId;
      }

      id = R.id.fail_fourth_tips;
      TextView failFourthTips = ViewBindings.findChildViewById(rootView, id);
      if (failFourthTips == null) {
        break missingId;
      }

      id = R.id.fail_second_tips;
      TextView failSecondTips = ViewBindings.findChildViewById(rootView, id);
      if (failSecondTips == null) {
        break missingId;
      }

      id = R.id.fail_third_tips;
      TextView failThirdTips = ViewBindings.findChildViewById(rootView, id);
      if (failThirdTips == null) {
        break missingId;
      }

      id = R.id.game_join_user_title;
      TextView gameJoinUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameJoinUserTitle == null) {
        break missingId;
      }

      id = R.id.member_fifth;
      ImageView memberFifth = ViewBindings.findChildViewById(rootView, id);
      if (memberFifth == null) {
        break missingId;
      }

      id = R.id.member_first;
      ImageView memberFirst = ViewBindings.findChildViewById(rootView, id);
      if (memberFirst == null) {
        break missingId;
      }

      id = R.id.member_fourth;
      ImageView memberFourth = ViewBindings.findChildViewById(rootView, id);
      if (memberFourth == null) {
        break missingId;
      }

      id = R.id.member_second;
      ImageView memberSecond = ViewBindings.findChildViewById(rootView, id);
      if (memberSecond == null) {
        break missingId;
      }

      id = R.id.member_third;
      ImageView memberThird = ViewBindings.findChildViewById(rootView, id);
      if (memberThird == null) {
        break missingId;
      }

      id = R.id.record_result_bg;
      View recordResultBg = ViewBindings.findChildViewById(rootView, id);
      if (recordResultBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload_image;
      ImageView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new DialogUploadGameImageSuccessBinding((ConstraintLayout) rootView, addSoundBeanBg,
          addSoundBeanLayout, addSoundCount, addSoundTag, bottomLine, close, confirm,
          failFifthTips, failFirstTips, failFourthTips, failSecondTips, failThirdTips,
          gameJoinUserTitle, memberFifth, memberFirst, memberFourth, memberSecond, memberThird,
          recordResultBg, title, uploadImage);
    }
    // getResourceName maps the integer id to a name in the form package:id/member_third, so the
    // exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Every path through the labelled block either returns a complete binding or throws here, so
    // bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
