/*
 * Gives typed access to the main treasure hunt dialog: its images, a custom guide animation view,
 * several containers and texts, and five prize pools. inflate creates the layout and passes the
 * root to bind. bind resolves each view by id in a fixed order, stops at the first one missing,
 * and otherwise builds one instance that holds them all. The five pool fields share one nested
 * binding type, each wrapping a different included view. Code written against that type therefore
 * works for any pool.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.game.partner.widget.FruitGuidAnimView;
import com.lannevel.porostwo.widgets.StrokeTextView;

public final class DialogFamilyTreasureHuntBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBg;

  /**
   * The element with this id must be a FruitGuidAnimView or a subclass of it, because bind assigns
   * the lookup result to this type.
   */
  @NonNull
  public final FruitGuidAnimView ivDrawGuide;

  @NonNull
  public final ImageView ivTaskArrow;

  @NonNull
  public final FrameLayout layoutHuntBtn;

  @NonNull
  public final LinearLayout layoutMyTicket;

  @NonNull
  public final FrameLayout layoutTaskEntry;

  @NonNull
  public final LinearLayout layoutTimeTip;

  /**
   * Holds a wrapper around the included pool view rather than the view itself. Reach that view
   * through this binding's getRoot, and its children through its own fields.
   */
  @NonNull
  public final LayoutFamilyTreasureHuntPoolBinding poolEpic;

  @NonNull
  public final LayoutFamilyTreasureHuntPoolBinding poolLegend;

  @NonNull
  public final LayoutFamilyTreasureHuntPoolBinding poolLucky;

  @NonNull
  public final LayoutFamilyTreasureHuntPoolBinding poolMyth;

  @NonNull
  public final LayoutFamilyTreasureHuntPoolBinding poolRare;

  @NonNull
  public final StrokeTextView tvHuntCost;

  @NonNull
  public final TextView tvSwitchDrawMode;

  @NonNull
  public final TextView tvTaskEntry;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvTimeTip;

  /**
   * Only bind calls this, so every field is set exactly once from views that were all found.
   */
  private DialogFamilyTreasureHuntBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDialogBg,
      @NonNull FruitGuidAnimView ivDrawGuide, @NonNull ImageView ivTaskArrow,
      @NonNull FrameLayout layoutHuntBtn, @NonNull LinearLayout layoutMyTicket,
      @NonNull FrameLayout layoutTaskEntry, @NonNull LinearLayout layoutTimeTip,
      @NonNull LayoutFamilyTreasureHuntPoolBinding poolEpic,
      @NonNull LayoutFamilyTreasureHuntPoolBinding poolLegend,
      @NonNull LayoutFamilyTreasureHuntPoolBinding poolLucky,
      @NonNull LayoutFamilyTreasureHuntPoolBinding poolMyth,
      @NonNull LayoutFamilyTreasureHuntPoolBinding poolRare, @NonNull StrokeTextView tvHuntCost,
      @NonNull TextView tvSwitchDrawMode, @NonNull TextView tvTaskEntry,
      @NonNull TextView tvTicketCount, @NonNull TextView tvTimeTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDialogBg = ivDialogBg;
    this.ivDrawGuide = ivDrawGuide;
    this.ivTaskArrow = ivTaskArrow;
    this.layoutHuntBtn = layoutHuntBtn;
    this.layoutMyTicket = layoutMyTicket;
    this.layoutTaskEntry = layoutTaskEntry;
    this.layoutTimeTip = layoutTimeTip;
    this.poolEpic = poolEpic;
    this.poolLegend = poolLegend;
    this.poolLucky = poolLucky;
    this.poolMyth = poolMyth;
    this.poolRare = poolRare;
    this.tvHuntCost = tvHuntCost;
    this.tvSwitchDrawMode = tvSwitchDrawMode;
    this.tvTaskEntry = tvTaskEntry;
    this.tvTicketCount = tvTicketCount;
    this.tvTimeTip = tvTimeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyTreasureHuntBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached, and its layout attributes stay unresolved until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyTreasureHuntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps inflation the same either way. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_family_treasure_hunt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyTreasureHuntBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after any break, it names the view that was not
      // found. That id is then used for the exception below.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.iv_draw_guide;
      // The result type is inferred from this assignment. A view with this id that is not a
      // FruitGuidAnimView fails here with ClassCastException rather than reaching the null check.
      FruitGuidAnimView ivDrawGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawGuide == null) {
        break missingId;
      }

      id = R.id.iv_task_arrow;
      ImageView ivTaskArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskArrow == null) {
        break missingId;
      }

      id = R.id.layout_hunt_btn;
      FrameLayout layoutHuntBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutHuntBtn == null) {
        break missingId;
      }

      id = R.id.layout_my_ticket;
      LinearLayout layoutMyTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTicket == null) {
        break missingId;
      }

      id = R.id.layout_task_entry;
      FrameLayout layoutTaskEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskEntry == null) {
        break missingId;
      }

      id = R.id.layout_time_tip;
      LinearLayout layoutTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeTip == null) {
        break missingId;
      }

      id = R.id.pool_epic;
      // Looked up as a plain View, because the nested binding, not this one, knows what the pool
      // contains. The null check runs first, so a missing include is reported under the pool_epic
      // id.
      View poolEpic = ViewBindings.findChildViewById(rootView, id);
      if (poolEpic == null) {
        break missingId;
      }
      // Each pool is wrapped as soon as it is found. Any exception from the nested bind therefore
      // leaves this method before later ids are checked, and it is not converted to the missing-id
      // message below.
      LayoutFamilyTreasureHuntPoolBinding poolEpicBinding = LayoutFamilyTreasureHuntPoolBinding.bind(poolEpic);

      id = R.id.pool_legend;
      View poolLegend = ViewBindings.findChildViewById(rootView, id);
      if (poolLegend == null) {
        break missingId;
      }
      LayoutFamilyTreasureHuntPoolBinding poolLegendBinding = LayoutFamilyTreasureHuntPoolBinding.bind(poolLegend);

      id = R.id.pool_lucky;
      View poolLucky = ViewBindings.findChildViewById(rootView, id);
      if (poolLucky == null) {
        break missingId;
      }
      LayoutFamilyTreasureHuntPoolBinding poolLuckyBinding = LayoutFamilyTreasureHuntPoolBinding.bind(poolLucky);

      id = R.id.pool_myth;
      View poolMyth = ViewBindings.findChildViewById(rootView, id);
      if (poolMyth == null) {
        break missingId;
      }
      LayoutFamilyTreasureHuntPoolBinding poolMythBinding = LayoutFamilyTreasureHuntPoolBinding.bind(poolMyth);

      id = R.id.pool_rare;
      View poolRare = ViewBindings.findChildViewById(rootView, id);
      if (poolRare == null) {
        break missingId;
      }
      LayoutFamilyTreasureHuntPoolBinding poolRareBinding = LayoutFamilyTreasureHuntPoolBinding.bind(poolRare);

      id = R.id.tv_hunt_cost;
      StrokeTextView tvHuntCost = ViewBindings.findChildViewById(rootView, id);
      if (tvHuntCost == null) {
        break missingId;
      }

      id = R.id.tv_switch_draw_mode;
      TextView tvSwitchDrawMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDrawMode == null) {
        break missingId;
      }

      id = R.id.tv_task_entry;
      TextView tvTaskEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEntry == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count;
      TextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. The five pool arguments are the wrappers
      // built above, not the raw views found by id.
      return new DialogFamilyTreasureHuntBinding((ConstraintLayout) rootView, ivClose, ivDialogBg,
          ivDrawGuide, ivTaskArrow, layoutHuntBtn, layoutMyTicket, layoutTaskEntry, layoutTimeTip,
          poolEpicBinding, poolLegendBinding, poolLuckyBinding, poolMythBinding, poolRareBinding,
          tvHuntCost, tvSwitchDrawMode, tvTaskEntry, tvTicketCount, tvTimeTip);
    }
    // Say pool_lucky is missing: pool_epic and pool_legend have already been wrapped, and id holds
    // R.id.pool_lucky. The exception names that id, and the bindings built so far are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
