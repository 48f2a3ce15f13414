/*
 * ButterKnife view binding for GrantAwardActivity. The constructor looks up each required view in
 * the source layout and stores it in the activity's public fields. It also routes clicks on the
 * add button, the count label and the confirm button to the activity's onClick. References to
 * those three clickable views are kept here so unbind can remove their listeners and null every
 * field. unbind may run only once; a second call throws IllegalStateException.
 */
package com.lannevel.poros.activity.family;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class GrantAwardActivity_ViewBinding<T extends GrantAwardActivity> implements Unbinder {
  protected T target;

  private View ivAddMemberView;

  private View tvCountView;

  private View tvConfirmGrantView;

  public GrantAwardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using this description of the field and
    // method in its message. iv_add_member is a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.iv_add_member, "field 'iv_add_member' and method 'onClick'");
    target.iv_add_member = view;
    ivAddMemberView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, then forwards
    // the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tv_count' and method 'onClick'");
    target.tv_count = (TextView) Utils.castView(view, R.id.tv_count, "field 'tv_count'", TextView.class);
    tvCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_award_reason = (EditText) Utils.findRequiredViewAsType(source, R.id.et_award_reason, "field 'et_award_reason'", EditText.class);
    target.et_award_number = (EditText) Utils.findRequiredViewAsType(source, R.id.et_award_number, "field 'et_award_number'", EditText.class);
    target.rv_members = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rv_members'", RecyclerView.class);
    target.tv_desc_count = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tv_desc_count'", TextView.class);
    // The confirm button has a click handler but no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_confirm_grant, "method 'onClick'");
    tvConfirmGrantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_add_member = null;
    target.tv_count = null;
    target.et_award_reason = null;
    target.et_award_number = null;
    target.rv_members = null;
    target.tv_desc_count = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    ivAddMemberView.setOnClickListener(null);
    ivAddMemberView = null;
    tvCountView.setOnClickListener(null);
    tvCountView = null;
    tvConfirmGrantView.setOnClickListener(null);
    tvConfirmGrantView = null;

    this.target = null;
  }
}
