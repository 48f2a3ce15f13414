/*
 * Connects the feedback form layout to typed fields so callers reach its views without their own
 * lookups. `inflate` builds the tree from the layout and may attach it to a parent before calling
 * `bind`. `bind` searches the root for nine required views: tip and counter texts, the description
 * field, the evidence image list, two flow layouts, the content container, the problem title and
 * the submit button. When all are found, it wraps them with the root in a binding whose fields
 * never change. Otherwise it throws naming the first missing id in lookup order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.feedback.views.EvidenceImageListView;
import com.lannevel.porostwo.widgets.JQButton;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Holds the LinearLayout root plus each child view found by `bind`. All fields are final and set
 * only in the private constructor, so a binding always points at the same views.
 */
public final class ActivityRtcFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descTipView;

  @NonNull
  public final EditText etReportDesc;

  @NonNull
  public final EvidenceImageListView evidenceImageView;

  @NonNull
  public final FlowLayout flReasonContainer;

  @NonNull
  public final FlowLayout flRtcProblemContainer;

  @NonNull
  public final LinearLayout nscContent;

  @NonNull
  public final TextView rtcProblemTitle;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final JQButton tvSubmit;

  private ActivityRtcFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descTipView, @NonNull EditText etReportDesc,
      @NonNull EvidenceImageListView evidenceImageView, @NonNull FlowLayout flReasonContainer,
      @NonNull FlowLayout flRtcProblemContainer, @NonNull LinearLayout nscContent,
      @NonNull TextView rtcProblemTitle, @NonNull TextView tvDescCount,
      @NonNull JQButton tvSubmit) {
    this.rootView = rootView;
    this.descTipView = descTipView;
    this.etReportDesc = etReportDesc;
    this.evidenceImageView = evidenceImageView;
    this.flReasonContainer = flReasonContainer;
    this.flRtcProblemContainer = flRtcProblemContainer;
    this.nscContent = nscContent;
    this.rtcProblemTitle = rtcProblemTitle;
    this.tvDescCount = tvDescCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtcFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and it stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtcFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The code adds
    // the view itself when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_rtc_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtcFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order inside this labelled block. Any null result breaks out,
    // skipping the rest, with id still set to the view that was not found. For example, a missing
    // flReasonContainer stops before flRtcProblemContainer is searched.
    missingId: {
      id = R.id.descTipView;
      TextView descTipView = ViewBindings.findChildViewById(rootView, id);
      if (descTipView == null) {
        break missingId;
      }

      id = R.id.etReportDesc;
      EditText etReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (etReportDesc == null) {
        break missingId;
      }

      id = R.id.evidenceImageView;
      EvidenceImageListView evidenceImageView = ViewBindings.findChildViewById(rootView, id);
      if (evidenceImageView == null) {
        break missingId;
      }

      id = R.id.flReasonContainer;
      FlowLayout flReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flReasonContainer == null) {
        break missingId;
      }

      id = R.id.flRtcProblemContainer;
      FlowLayout flRtcProblemContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRtcProblemContainer == null) {
        break missingId;
      }

      id = R.id.nsc_content;
      LinearLayout nscContent = ViewBindings.findChildViewById(rootView, id);
      if (nscContent == null) {
        break missingId;
      }

      id = R.id.rtcProblemTitle;
      TextView rtcProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtcProblemTitle == null) {
        break missingId;
      }

      id = R.id.tvDescCount;
      TextView tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      JQButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This point is reached only when all nine lookups returned a view. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityRtcFeedBackBinding((LinearLayout) rootView, descTipView, etReportDesc,
          evidenceImageView, flReasonContainer, flRtcProblemContainer, nscContent, rtcProblemTitle,
          tvDescCount, tvSubmit);
    }
    // getResourceName turns the id saved before the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
