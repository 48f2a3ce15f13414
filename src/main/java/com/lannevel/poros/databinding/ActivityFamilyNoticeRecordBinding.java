/*
 * Binds the activity_family_notice_record layout: a SmartRefreshLayout named container, a header,
 * a plain View named line and a RecyclerView. Both inflate overloads end in bind, which finds the
 * four views by ID and builds the binding only if all exist. Its IDs are read from three different
 * generated R classes, while the layout ID comes from com.lannevel.poros.R.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFamilyNoticeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout container;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recordRv;

  private ActivityFamilyNoticeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout container, @NonNull CustomHeader header, @NonNull View line,
      @NonNull RecyclerView recordRv) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.line = line;
    this.recordRv = recordRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyNoticeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyNoticeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.lannevel.poros.R, while the imported R is com.lannevel.im.kit's.
    // inflate only uses the integer value.
    View root = inflater.inflate(com.lannevel.poros.R.layout.activity_family_notice_record, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyNoticeRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // R here is the imported com.lannevel.im.kit.R; lookups compare int values only, so an ID
      // from any R class finds the view whose ID has that value.
      id = R.id.container;
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.header;
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = com.sobot.chat.R.id.line;
      // line is bound as a plain View, so no cast beyond View can fail for it.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.record_rv;
      RecyclerView recordRv = ViewBindings.findChildViewById(rootView, id);
      if (recordRv == null) {
        break missingId;
      }

      return new ActivityFamilyNoticeRecordBinding((ConstraintLayout) rootView, container, header,
          line, recordRv);
    }
    // getResourceName resolves id through rootView's resources whichever R class supplied it; for
    // example, if only record_rv is absent, the message names the record_rv ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
