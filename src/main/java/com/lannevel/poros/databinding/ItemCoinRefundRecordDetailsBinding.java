/*
 * Keeps typed references to the eight views of the item_coin_refund_record_details layout, so
 * callers can fill one record row without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind, and bind can also be called on a tree inflated elsewhere. bind
 * either returns a binding whose every field is set or throws, naming the first view id it failed
 * to find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCoinRefundRecordDetailsBinding implements ViewBinding {
    /**
     * Root of the row; bind casts the given root to ConstraintLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvCoinObject;

    @NonNull
    public final TextView tvCoinType;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvToDetails;

    @NonNull
    public final TextView tvToName;

    @NonNull
    public final View vBg;

    private ItemCoinRefundRecordDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCoin,
                                               @NonNull TextView tvCoinObject, @NonNull TextView tvCoinType, @NonNull TextView tvNote,
                                               @NonNull TextView tvTime, @NonNull TextView tvToDetails, @NonNull TextView tvToName,
                                               @NonNull View vBg) {
        this.rootView = rootView;
        this.tvCoin = tvCoin;
        this.tvCoinObject = tvCoinObject;
        this.tvCoinType = tvCoinType;
        this.tvNote = tvNote;
        this.tvTime = tvTime;
        this.tvToDetails = tvToDetails;
        this.tvToName = tvToName;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCoinRefundRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoinRefundRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false while still passing parent lets the root take LayoutParams
        // from parent. It also keeps the returned view as the layout root rather than parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.item_coin_refund_record_details, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here, so
            // attaching callers must pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCoinRefundRecordDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup assigns id first, so a break leaves id holding the id of the view just
        // found absent and skips all later lookups. For example, if tv_note is absent, tv_coin to
        // tv_coin_type resolve, id becomes R.id.tv_note and the message names tv_note.
        missingId: {
            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_coin_object;
            TextView tvCoinObject = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinObject == null) {
                break missingId;
            }

            id = R.id.tv_coin_type;
            TextView tvCoinType = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinType == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_to_details;
            TextView tvToDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvToDetails == null) {
                break missingId;
            }

            id = R.id.tv_to_name;
            TextView tvToName = ViewBindings.findChildViewById(rootView, id);
            if (tvToName == null) {
                break missingId;
            }

            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            return new ItemCoinRefundRecordDetailsBinding((ConstraintLayout) rootView, tvCoin, tvCoinObject,
                    tvCoinType, tvNote, tvTime, tvToDetails, tvToName, vBg);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
