/*
 * Gives typed access to the views of the dialog_pub_select_user_to_answer layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up six required children by ID and hands them to the private constructor. bind can also
 * wrap a tree inflated elsewhere. The object holds only the final references and changes nothing
 * in the views.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogPubSelectUserToAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogSwitchTitleText;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivPubLogo;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final TextView tvGoToSelectQuestion;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private DialogPubSelectUserToAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogSwitchTitleText, @NonNull ImageView ivCloseDialog,
      @NonNull ImageView ivPubLogo, @NonNull LinearLayoutCompat llContent,
      @NonNull RecyclerView rvUserList, @NonNull TextView tvGoToSelectQuestion) {
    this.rootView = rootView;
    this.dialogSwitchTitleText = dialogSwitchTitleText;
    this.ivCloseDialog = ivCloseDialog;
    this.ivPubLogo = ivPubLogo;
    this.llContent = llContent;
    this.rvUserList = rvUserList;
    this.tvGoToSelectQuestion = tvGoToSelectQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static DialogPubSelectUserToAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPubSelectUserToAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters for the root;
    // adding it is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.dialog_pub_select_user_to_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPubSelectUserToAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to one shared error path; id is set before each lookup so that
    // after the break it still names the missing view.
    missingId: {
      id = R.id.dialog_switch_title_text;
      // The result is cast to the variable's type, so a view with this ID but another class throws
      // ClassCastException rather than yielding null.
      TextView dialogSwitchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitchTitleText == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.iv_pub_logo;
      ImageView ivPubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPubLogo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.tv_go_to_select_question;
      TextView tvGoToSelectQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSelectQuestion == null) {
        break missingId;
      }

      return new DialogPubSelectUserToAnswerBinding((ConstraintLayout) rootView,
          dialogSwitchTitleText, ivCloseDialog, ivPubLogo, llContent, rvUserList,
          tvGoToSelectQuestion);
    }
    // Lookups stop at the first miss: if iv_close_dialog and rv_user_list are both absent, id
    // holds R.id.iv_close_dialog and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
