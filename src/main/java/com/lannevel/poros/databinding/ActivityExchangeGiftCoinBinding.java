/*
 * Binds the views of the activity_exchange_gift_coin layout into typed final fields, so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind searches that tree for each required child in a fixed
 * order and passes them all to the private constructor. A binding therefore exists only when every
 * child was found; otherwise bind throws before any instance is made.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class ActivityExchangeGiftCoinBinding implements ViewBinding {
    @NonNull
    public final ImageView ivAbout;
    @NonNull
    public final ImageView ivLeft;
    /**
     * Kept private and exposed only through getRoot; bind casts the given root to LinearLayout, so
     * a different root type throws ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvCoin;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBalanceCoin;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvExchangeTitle;
    @NonNull
    public final TextView tvRecord;
    @NonNull
    public final TextView tvTitle;

    private ActivityExchangeGiftCoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAbout, @NonNull ImageView ivLeft, @NonNull RecyclerView rvCoin, @NonNull TextView tvBalance, @NonNull TextView tvBalanceCoin, @NonNull TextView tvDesc, @NonNull TextView tvExchangeTitle, @NonNull TextView tvRecord, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAbout = ivAbout;
        this.ivLeft = ivLeft;
        this.rvCoin = rvCoin;
        this.tvBalance = tvBalance;
        this.tvBalanceCoin = tvBalanceCoin;
        this.tvDesc = tvDesc;
        this.tvExchangeTitle = tvExchangeTitle;
        this.tvRecord = tvRecord;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityExchangeGiftCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root has no parent and the
        // caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeGiftCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params; attachToRoot
        // stays false because attaching inside inflate would make it return the parent rather than
        // the layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_exchange_gift_coin, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeGiftCoinBinding bind(@NonNull View rootView) {
        // Receives the id of the first child that was not found; it is read only on the failure
        // path after the nested checks.
        int id;
        // Each lookup is reached only when every earlier one succeeded, so this order decides
        // which missing view is reported. For example, with iv_about present but iv_left absent,
        // the chain stops at the second check and id becomes R.id.iv_left, and later views are
        // never searched.
        ImageView ivAbout = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_about);
        if (ivAbout != null) {
            ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_left);
            if (ivLeft != null) {
                RecyclerView rvCoin = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_coin);
                if (rvCoin != null) {
                    // Some children are looked up by a numeric literal rather than an R constant;
                    // the same literal reappears in the matching else branch as the reported id,
                    // so both must change together.
                    TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, 2131367408);
                    if (tvBalance != null) {
                        TextView tvBalanceCoin = (TextView) ViewBindings.findChildViewById(rootView, 2131367409);
                        if (tvBalanceCoin != null) {
                            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, 2131368334);
                            if (tvDesc != null) {
                                TextView tvExchangeTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131368359);
                                if (tvExchangeTitle != null) {
                                    TextView tvRecord = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_record);
                                    if (tvRecord != null) {
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                        if (tvTitle != null) {
                                            // Reached only when all nine children were found; the
                                            // root is cast here and every field is filled at once.
                                            return new ActivityExchangeGiftCoinBinding((LinearLayout) rootView, ivAbout, ivLeft, rvCoin, tvBalance, tvBalanceCoin, tvDesc, tvExchangeTitle, tvRecord, tvTitle);
                                        }
                                        id = R.id.tv_title;
                                    } else {
                                        id = R.id.tv_record;
                                    }
                                } else {
                                    id = 2131368359;
                                }
                            } else {
                                id = 2131368334;
                            }
                        } else {
                            id = 2131367409;
                        }
                    } else {
                        id = 2131367408;
                    }
                } else {
                    id = R.id.rv_coin;
                }
            } else {
                id = R.id.iv_left;
            }
        } else {
            id = R.id.iv_about;
        }
        // getResourceName turns the int id into its full resource name so the message is readable;
        // it throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying that name, so code that wants
        // to handle a failed bind must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
