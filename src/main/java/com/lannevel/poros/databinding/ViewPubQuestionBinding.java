/*
 * Binds the view_pub_question layout, whose children are inflated straight into a caller-supplied
 * parent, and exposes its horizontal scroll bar and question LinearLayout. The parent itself
 * becomes the binding's root.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewPubQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalScrollView hsvQuestionTitleBar;

  @NonNull
  public final LinearLayout llQuestion;

  private ViewPubQuestionBinding(@NonNull View rootView,
      @NonNull HorizontalScrollView hsvQuestionTitleBar, @NonNull LinearLayout llQuestion) {
    this.rootView = rootView;
    this.hsvQuestionTitleBar = hsvQuestionTitleBar;
    this.llQuestion = llQuestion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate. The layout is attached to parent during inflation and bind then
   * searches parent, so getRoot returns parent rather than a view from the layout. The explicit
   * null check fails fast with the message "parent", even though the annotation already forbids
   * null.
   */
  @NonNull
  public static ViewPubQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_pub_question, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPubQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hsv_question_title_bar;
      HorizontalScrollView hsvQuestionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (hsvQuestionTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View works as root as long as both children sit below
      // it.
      return new ViewPubQuestionBinding(rootView, hsvQuestionTitleBar, llQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
