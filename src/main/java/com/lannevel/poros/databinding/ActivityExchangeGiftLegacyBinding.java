/*
 * Binds the activity_exchange_gift_legacy layout, whose root is an ObservableScrollView, into
 * twelve public view fields plus the private root. inflate builds the tree and passes its root to
 * bind. bind walks a fixed chain of child lookups and constructs a binding only once every
 * required view is present; otherwise it throws, naming the first missing id. The root is used
 * twice, as the value getRoot returns and as the osvScrollView field, so both refer to the same
 * object. Layout and id constants resolve against the R class imported above.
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

import com.lannevel.poros.widgets.ObservableScrollView;
import com.sobot.chat.R;

public final class ActivityExchangeGiftLegacyBinding implements ViewBinding {
    @NonNull
    public final ImageView ivAboutGift;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final LinearLayout llCoin;
    @NonNull
    public final LinearLayout llGift;
    @NonNull
    public final LinearLayout llNormalGift;
    /**
     * Not found by a child lookup: bind assigns the root view itself here, so this field and
     * getRoot() return the same ObservableScrollView.
     */
    @NonNull
    public final ObservableScrollView osvScrollView;
    @NonNull
    public final RecyclerView rvGift;
    @NonNull
    public final RecyclerView rvNormalGift;
    /**
     * Private root, reachable only through getRoot; bind needs the inflated root to be an
     * ObservableScrollView, or the cast throws ClassCastException.
     */
    @NonNull
    private final ObservableScrollView rootView;
    @NonNull
    public final TextView tvChangeCoin;
    @NonNull
    public final TextView tvCoin;

    private ActivityExchangeGiftLegacyBinding(@NonNull ObservableScrollView rootView, @NonNull ImageView ivAboutGift, @NonNull ImageView ivBack, @NonNull ImageView ivRecord, @NonNull ImageView ivTitle, @NonNull LinearLayout llCoin, @NonNull LinearLayout llGift, @NonNull LinearLayout llNormalGift, @NonNull ObservableScrollView osvScrollView, @NonNull RecyclerView rvGift, @NonNull RecyclerView rvNormalGift, @NonNull TextView tvChangeCoin, @NonNull TextView tvCoin) {
        this.rootView = rootView;
        this.ivAboutGift = ivAboutGift;
        this.ivBack = ivBack;
        this.ivRecord = ivRecord;
        this.ivTitle = ivTitle;
        this.llCoin = llCoin;
        this.llGift = llGift;
        this.llNormalGift = llNormalGift;
        this.osvScrollView = osvScrollView;
        this.rvGift = rvGift;
        this.rvNormalGift = rvNormalGift;
        this.tvChangeCoin = tvChangeCoin;
        this.tvCoin = tvCoin;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ObservableScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityExchangeGiftLegacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the root is returned detached, with no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeGiftLegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately so that the
        // value handed to bind stays the scroll view rather than the parent.
        View root = inflater.inflate(R.layout.activity_exchange_gift_legacy, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeGiftLegacyBinding bind(@NonNull View rootView) {
        // Records which lookup failed; the value is assigned in exactly one else branch before the
        // shared throw at the end.
        int id;
        // Lookups run from iv_about_gift through tv_coin, and the first absent view ends the
        // chain. For example, if ll_coin is missing, the four image views pass, the llCoin check
        // fails and id becomes R.id.ll_coin, so ll_gift and every later view are never searched.
        ImageView ivAboutGift = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_about_gift);
        if (ivAboutGift != null) {
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack != null) {
                ImageView ivRecord = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_record);
                if (ivRecord != null) {
                    ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_title);
                    if (ivTitle != null) {
                        LinearLayout llCoin = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_coin);
                        if (llCoin != null) {
                            LinearLayout llGift = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_gift);
                            if (llGift != null) {
                                LinearLayout llNormalGift = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_normal_gift);
                                if (llNormalGift != null) {
                                    // This step has no null check; if the root is another view
                                    // type, the cast throws ClassCastException before any later
                                    // child is looked up.
                                    ObservableScrollView osvScrollView = (ObservableScrollView) rootView;
                                    RecyclerView rvGift = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_gift);
                                    if (rvGift != null) {
                                        RecyclerView rvNormalGift = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_normal_gift);
                                        if (rvNormalGift != null) {
                                            // Looked up by a numeric literal; the else branch that
                                            // reports this view must use the same literal, or a
                                            // failure would name the wrong resource.
                                            TextView tvChangeCoin = (TextView) ViewBindings.findChildViewById(rootView, 2131367476);
                                            if (tvChangeCoin != null) {
                                                TextView tvCoin = (TextView) ViewBindings.findChildViewById(rootView, 2131368251);
                                                if (tvCoin != null) {
                                                    // Reached only after all eleven child lookups
                                                    // succeed; the root is cast again to fill the
                                                    // private root field.
                                                    return new ActivityExchangeGiftLegacyBinding((ObservableScrollView) rootView, ivAboutGift, ivBack, ivRecord, ivTitle, llCoin, llGift, llNormalGift, osvScrollView, rvGift, rvNormalGift, tvChangeCoin, tvCoin);
                                                }
                                                id = 2131368251;
                                            } else {
                                                id = 2131367476;
                                            }
                                        } else {
                                            id = R.id.rv_normal_gift;
                                        }
                                    } else {
                                        id = R.id.rv_gift;
                                    }
                                } else {
                                    id = R.id.ll_normal_gift;
                                }
                            } else {
                                id = R.id.ll_gift;
                            }
                        } else {
                            id = R.id.ll_coin;
                        }
                    } else {
                        id = R.id.iv_title;
                    }
                } else {
                    id = R.id.iv_record;
                }
            } else {
                id = R.id.iv_back;
            }
        } else {
            id = R.id.iv_about_gift;
        }
        // Builds the message from the failed id's full resource name; getResourceName itself
        // throws Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing-view case leaves through this single throw, typed as NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
