/*
 * Binds the user report form layout and exposes thirteen views as typed final fields: its titles,
 * two EditText inputs, the evidence image list, the reason FlowLayout, the description frame, a
 * ConstraintLayout content area and the JQButton submit. Either inflate overload creates the tree
 * and passes it to bind. bind resolves each id in a fixed order and calls the private constructor
 * only when all thirteen are present. The first id that cannot be found ends the search and is
 * reported by resource name in a NullPointerException, so no binding is returned with a field
 * unset.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.FlowLayout;
import com.lannevel.porostwo.business.report.views.EvidenceImageListView;
import com.lannevel.porostwo.widgets.JQButton;

public final class ActivityReportUserBinding implements ViewBinding {
  /**
   * The root LinearLayout, taken from the view handed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailDescriptionTitle;

  @NonNull
  public final EditText etReportDesc;

  @NonNull
  public final EditText etReportTel;

  @NonNull
  public final EvidenceImageListView evidenceImageView;

  @NonNull
  public final TextView evidenceTitle;

  @NonNull
  public final FlowLayout flReasonContainer;

  @NonNull
  public final FrameLayout flReportDesc;

  /**
   * Typed as ConstraintLayout because bind assigns the view with this id to that type. A different
   * widget under nsc_content fails with ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout nscContent;

  @NonNull
  public final TextView reasonReportingTitle;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvReportContactTitle;

  @NonNull
  public final TextView tvReportNotice;

  @NonNull
  public final JQButton tvSubmit;

  /**
   * Private, so every instance comes from bind with all thirteen views already checked for null.
   */
  private ActivityReportUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailDescriptionTitle, @NonNull EditText etReportDesc,
      @NonNull EditText etReportTel, @NonNull EvidenceImageListView evidenceImageView,
      @NonNull TextView evidenceTitle, @NonNull FlowLayout flReasonContainer,
      @NonNull FrameLayout flReportDesc, @NonNull ConstraintLayout nscContent,
      @NonNull TextView reasonReportingTitle, @NonNull TextView tvDescCount,
      @NonNull TextView tvReportContactTitle, @NonNull TextView tvReportNotice,
      @NonNull JQButton tvSubmit) {
    this.rootView = rootView;
    this.detailDescriptionTitle = detailDescriptionTitle;
    this.etReportDesc = etReportDesc;
    this.etReportTel = etReportTel;
    this.evidenceImageView = evidenceImageView;
    this.evidenceTitle = evidenceTitle;
    this.flReasonContainer = flReasonContainer;
    this.flReportDesc = flReportDesc;
    this.nscContent = nscContent;
    this.reasonReportingTitle = reasonReportingTitle;
    this.tvDescCount = tvDescCount;
    this.tvReportContactTitle = tvReportContactTitle;
    this.tvReportNotice = tvReportNotice;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes have no container to build params from.
   * The caller attaches getRoot itself, as with an Activity content view.
   */
  @NonNull
  public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. The manual addView below keeps the returned
    // view as the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_report_user, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before its lookup, so the break leaves id at the view that was missing.
    // With twelve views present and tv_submit absent, id ends as R.id.tv_submit. When several are
    // absent, only the earliest in this order, starting at detail_description_title, is named.
    missingId: {
      id = R.id.detail_description_title;
      TextView detailDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.et_report_desc;
      EditText etReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (etReportDesc == null) {
        break missingId;
      }

      id = R.id.et_report_tel;
      EditText etReportTel = ViewBindings.findChildViewById(rootView, id);
      if (etReportTel == null) {
        break missingId;
      }

      id = R.id.evidence_image_view;
      // Assigning the lookup result to the declared widget type checks its class here, so a view
      // of another type under evidence_image_view throws ClassCastException instead of being
      // returned.
      EvidenceImageListView evidenceImageView = ViewBindings.findChildViewById(rootView, id);
      if (evidenceImageView == null) {
        break missingId;
      }

      id = R.id.evidence_title;
      TextView evidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (evidenceTitle == null) {
        break missingId;
      }

      id = R.id.fl_reason_container;
      FlowLayout flReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flReasonContainer == null) {
        break missingId;
      }

      id = R.id.fl_report_desc;
      FrameLayout flReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (flReportDesc == null) {
        break missingId;
      }

      id = R.id.nsc_content;
      ConstraintLayout nscContent = ViewBindings.findChildViewById(rootView, id);
      if (nscContent == null) {
        break missingId;
      }

      id = R.id.reason_reporting_title;
      TextView reasonReportingTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonReportingTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_count;
      TextView tvDescCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCount == null) {
        break missingId;
      }

      id = R.id.tv_report_contact_title;
      TextView tvReportContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_notice;
      TextView tvReportNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNotice == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      JQButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityReportUserBinding((LinearLayout) rootView, detailDescriptionTitle,
          etReportDesc, etReportTel, evidenceImageView, evidenceTitle, flReasonContainer,
          flReportDesc, nscContent, reasonReportingTitle, tvDescCount, tvReportContactTitle,
          tvReportNotice, tvSubmit);
    }
    // The id is resolved to its resource name only on this failure path, so the success path does
    // no resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
