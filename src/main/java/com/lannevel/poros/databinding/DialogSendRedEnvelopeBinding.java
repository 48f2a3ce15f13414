/*
 * Holds final, typed references to the views of the dialog_send_red_envelope layout, so callers
 * can reach its edit fields, icon and labels without doing their own id lookups. Both inflate
 * methods build the view tree and finish in bind, and bind can also take a root that was inflated
 * elsewhere. bind looks up eighteen required views under the root in a fixed order, then passes
 * them and the root itself to the private constructor. The first lookup that returns null stops
 * the process with an exception that names that resource.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogSendRedEnvelopeBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind stores the same object here and in clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoinNum;

  @NonNull
  public final ConstraintLayout clCoinTotal;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clRedEnvelopeAmount;

  /**
   * Not found by a child lookup: bind fills this with the root view itself, so clRoot and
   * getRoot() refer to one object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCoinAmount;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinTotal;

  @NonNull
  public final TextView tvCoinTotalTitle;

  @NonNull
  public final TextView tvEditRedEnvelope;

  @NonNull
  public final TextView tvGe;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRedEnvelopeAmount;

  @NonNull
  public final TextView tvSendRedEnvelope;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument
   * before this runs.
   */
  private DialogSendRedEnvelopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoinNum, @NonNull ConstraintLayout clCoinTotal,
      @NonNull ConstraintLayout clMessage, @NonNull ConstraintLayout clRedEnvelopeAmount,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etAmount, @NonNull EditText etCoinAmount,
      @NonNull EditText etMessage, @NonNull ImageView ivPlus, @NonNull TextView tv1,
      @NonNull TextView tvCoin, @NonNull TextView tvCoinTotal, @NonNull TextView tvCoinTotalTitle,
      @NonNull TextView tvEditRedEnvelope, @NonNull TextView tvGe, @NonNull TextView tvMessage,
      @NonNull TextView tvRedEnvelopeAmount, @NonNull TextView tvSendRedEnvelope,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clCoinNum = clCoinNum;
    this.clCoinTotal = clCoinTotal;
    this.clMessage = clMessage;
    this.clRedEnvelopeAmount = clRedEnvelopeAmount;
    this.clRoot = clRoot;
    this.etAmount = etAmount;
    this.etCoinAmount = etCoinAmount;
    this.etMessage = etMessage;
    this.ivPlus = ivPlus;
    this.tv1 = tv1;
    this.tvCoin = tvCoin;
    this.tvCoinTotal = tvCoinTotal;
    this.tvCoinTotalTitle = tvCoinTotalTitle;
    this.tvEditRedEnvelope = tvEditRedEnvelope;
    this.tvGe = tvGe;
    this.tvMessage = tvMessage;
    this.tvRedEnvelopeAmount = tvRedEnvelopeAmount;
    this.tvSendRedEnvelope = tvSendRedEnvelope;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent from which to build
   * layout params for the root.
   */
  @NonNull
  public static DialogSendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static DialogSendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet passing parent still lets it give the root
    // layout params that fit that parent.
    View root = inflater.inflate(R.layout.dialog_send_red_envelope, parent, false);
    // Attaching by hand means the inflated root, not the parent that an attaching inflate would
    // return, is what reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the eighteen ids is absent below rootView, and
   * ClassCastException if rootView is not a ConstraintLayout or a found view does not match its
   * local's type, since each generic lookup result is cast on assignment.
   */
  @NonNull
  public static DialogSendRedEnvelopeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id holds the id that failed; if
      // cl_coin_total is the first absent view, the message names it even when later views are
      // also absent.
      id = R.id.cl_coin_num;
      ConstraintLayout clCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (clCoinNum == null) {
        break missingId;
      }

      id = R.id.cl_coin_total;
      ConstraintLayout clCoinTotal = ViewBindings.findChildViewById(rootView, id);
      if (clCoinTotal == null) {
        break missingId;
      }

      id = R.id.cl_message;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.cl_red_envelope_amount;
      ConstraintLayout clRedEnvelopeAmount = ViewBindings.findChildViewById(rootView, id);
      if (clRedEnvelopeAmount == null) {
        break missingId;
      }

      // The root is cast only after the four container lookups succeed, so a missing container is
      // reported before a wrong root type could raise ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_coin_amount;
      EditText etCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCoinAmount == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_total;
      TextView tvCoinTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTotal == null) {
        break missingId;
      }

      id = R.id.tv_coin_total_title;
      TextView tvCoinTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_red_envelope;
      TextView tvEditRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tv_ge;
      TextView tvGe = ViewBindings.findChildViewById(rootView, id);
      if (tvGe == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope_amount;
      TextView tvRedEnvelopeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedEnvelopeAmount == null) {
        break missingId;
      }

      id = R.id.tv_send_red_envelope;
      TextView tvSendRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups were non-null; the root is cast again and passed
      // both as rootView and, through clRoot, as a second reference to the same view.
      return new DialogSendRedEnvelopeBinding((ConstraintLayout) rootView, clCoinNum, clCoinTotal,
          clMessage, clRedEnvelopeAmount, clRoot, etAmount, etCoinAmount, etMessage, ivPlus, tv1,
          tvCoin, tvCoinTotal, tvCoinTotalTitle, tvEditRedEnvelope, tvGe, tvMessage,
          tvRedEnvelopeAmount, tvSendRedEnvelope, tvTips);
    }
    // Turns the numeric id left by the failing step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with this exception instead of returning a partial object, so no
    // field of a binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
