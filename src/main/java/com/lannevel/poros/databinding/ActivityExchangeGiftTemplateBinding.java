/*
 * Binds the activity_exchange_gift_template layout, rooted at an ObservableScrollView, into
 * sixteen public fields and a private root. inflate builds the tree and hands the root to bind.
 * bind checks fifteen children one after another, reuses the root as osvScrollView, and constructs
 * the binding only when all are present. When a child is missing, the nested else branches record
 * its id, and a single exit at the end throws with that id's resource name. One child has the
 * custom type ExchangeAboutListView, and layout and id constants resolve against the imported R
 * class.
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
import com.lannevel.porostwo.business.family.dialog.tiger.template.view.ExchangeAboutListView;
import com.sobot.chat.R;

public final class ActivityExchangeGiftTemplateBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRecord;
    /**
     * Typed as TextView, and bind casts the view found under R.id.iv_title to TextView, so the
     * layout must declare a TextView at that id or bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivTitle;
    @NonNull
    public final LinearLayout llAboutGift;
    @NonNull
    public final LinearLayout llCoin;
    @NonNull
    public final LinearLayout llGift;
    @NonNull
    public final LinearLayout llNormalGift;
    /**
     * Not a separate child: bind stores the root itself here, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final ObservableScrollView osvScrollView;
    /**
     * Typed as the custom ExchangeAboutListView; bind casts the view found at its id to that
     * class, so the layout must use it there.
     */
    @NonNull
    public final ExchangeAboutListView rvAbout;
    @NonNull
    public final RecyclerView rvGift;
    @NonNull
    public final RecyclerView rvNormalGift;
    /**
     * Private root, exposed through getRoot; it must be an ObservableScrollView because bind casts
     * to that type twice.
     */
    @NonNull
    private final ObservableScrollView rootView;
    @NonNull
    public final TextView tvChangeCoin;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView tvFirstDesc;
    @NonNull
    public final TextView tvFirstTitle;
    @NonNull
    public final TextView tvSecondTitle;

    private ActivityExchangeGiftTemplateBinding(@NonNull ObservableScrollView rootView, @NonNull ImageView ivBack, @NonNull ImageView ivRecord, @NonNull TextView ivTitle, @NonNull LinearLayout llAboutGift, @NonNull LinearLayout llCoin, @NonNull LinearLayout llGift, @NonNull LinearLayout llNormalGift, @NonNull ObservableScrollView osvScrollView, @NonNull ExchangeAboutListView rvAbout, @NonNull RecyclerView rvGift, @NonNull RecyclerView rvNormalGift, @NonNull TextView tvChangeCoin, @NonNull TextView tvCoin, @NonNull TextView tvFirstDesc, @NonNull TextView tvFirstTitle, @NonNull TextView tvSecondTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRecord = ivRecord;
        this.ivTitle = ivTitle;
        this.llAboutGift = llAboutGift;
        this.llCoin = llCoin;
        this.llGift = llGift;
        this.llNormalGift = llNormalGift;
        this.osvScrollView = osvScrollView;
        this.rvAbout = rvAbout;
        this.rvGift = rvGift;
        this.rvNormalGift = rvNormalGift;
        this.tvChangeCoin = tvChangeCoin;
        this.tvCoin = tvCoin;
        this.tvFirstDesc = tvFirstDesc;
        this.tvFirstTitle = tvFirstTitle;
        this.tvSecondTitle = tvSecondTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ObservableScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityExchangeGiftTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller receives a free-standing root and places it
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeGiftTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, with attachToRoot false, so inflate returns
        // the scroll view itself, which bind requires.
        View root = inflater.inflate(R.layout.activity_exchange_gift_template, parent, false);
        // parent must not be null when this is true, because addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeGiftTemplateBinding bind(@NonNull View rootView) {
        // Set in exactly one else branch, naming the first view that was missing, and read only by
        // the throw at the end.
        int id;
        // The order of the nested checks decides which missing view gets reported. If both
        // tv_first_desc and tv_second_title are missing, only tv_first_desc is named, because the
        // chain stops there and tv_second_title is never searched.
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack != null) {
            ImageView ivRecord = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_record);
            if (ivRecord != null) {
                TextView ivTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_title);
                if (ivTitle != null) {
                    LinearLayout llAboutGift = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_about_gift);
                    if (llAboutGift != null) {
                        LinearLayout llCoin = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_coin);
                        if (llCoin != null) {
                            LinearLayout llGift = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_gift);
                            if (llGift != null) {
                                LinearLayout llNormalGift = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_normal_gift);
                                if (llNormalGift != null) {
                                    // Cannot fail by returning null; a root of any other type
                                    // throws ClassCastException here before rvAbout and the later
                                    // children are searched.
                                    ObservableScrollView osvScrollView = (ObservableScrollView) rootView;
                                    // Several children from here on use numeric literal ids; each
                                    // literal is repeated in the else branch that reports it, so a
                                    // change must touch both places.
                                    ExchangeAboutListView rvAbout = (ExchangeAboutListView) ViewBindings.findChildViewById(rootView, 2131366142);
                                    if (rvAbout != null) {
                                        RecyclerView rvGift = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_gift);
                                        if (rvGift != null) {
                                            RecyclerView rvNormalGift = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_normal_gift);
                                            if (rvNormalGift != null) {
                                                TextView tvChangeCoin = (TextView) ViewBindings.findChildViewById(rootView, 2131367476);
                                                if (tvChangeCoin != null) {
                                                    TextView tvCoin = (TextView) ViewBindings.findChildViewById(rootView, 2131368251);
                                                    if (tvCoin != null) {
                                                        // These three text views are the deepest checks, so
                                                        // they are reached only when all twelve earlier
                                                        // children were found.
                                                        TextView tvFirstDesc = (TextView) ViewBindings.findChildViewById(rootView, 2131367597);
                                                        if (tvFirstDesc != null) {
                                                            TextView tvFirstTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131367600);
                                                            if (tvFirstTitle != null) {
                                                                TextView tvSecondTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131367950);
                                                                if (tvSecondTitle != null) {
                                                                    // Reached only when all fifteen lookups succeed; the
                                                                    // root is cast once more for the private field, and
                                                                    // every field is filled together.
                                                                    return new ActivityExchangeGiftTemplateBinding((ObservableScrollView) rootView, ivBack, ivRecord, ivTitle, llAboutGift, llCoin, llGift, llNormalGift, osvScrollView, rvAbout, rvGift, rvNormalGift, tvChangeCoin, tvCoin, tvFirstDesc, tvFirstTitle, tvSecondTitle);
                                                                }
                                                                // Reached only when every other child was found and
                                                                // only tv_second_title is missing.
                                                                id = 2131367950;
                                                            } else {
                                                                id = 2131367600;
                                                            }
                                                        } else {
                                                            id = 2131367597;
                                                        }
                                                    } else {
                                                        id = 2131368251;
                                                    }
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
                                        id = 2131366142;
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
                        id = R.id.ll_about_gift;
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
        // Converts the failing id into its full resource name for the message; an id unknown to
        // these resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // All missing-view cases share this throw, so a failed bind always surfaces as
        // NullPointerException, never as a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
