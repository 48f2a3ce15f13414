/*
 * Binds the received_blind_gift_dialog_new layout, taken from com.sobot.chat.R, to nineteen typed
 * fields. inflate inflates the layout and passes the root to bind. bind looks up each child by
 * resource id. Eleven are required and gate a nested chain of checks, while eight optional ones
 * are read without a check and may stay null. The result is either a full binding or an exception
 * naming the first required view not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sobot.chat.R;

public final class ReceivedBlindGiftDialogNewBinding implements ViewBinding {
    /**
     * Every field marked Nullable holds a view that bind looked up without checking. It is null
     * when the inflated layout has no such view, so callers must test it before use.
     */
    @Nullable
    public final TextView content;
    @Nullable
    public final TextView contentTipTv;
    @NonNull
    public final ImageView imgGift;
    @NonNull
    public final ImageView ivClose;
    @Nullable
    public final ImageView ivTitle;
    @NonNull
    public final ImageView ivUserHead;
    @Nullable
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llGift;
    @Nullable
    public final Space randomHolder;
    @NonNull
    public final TextView textDiscount;
    @NonNull
    public final TextView textGiftName;
    @NonNull
    public final TextView textOriginPrice;
    /**
     * Kept as a plain View because bind stores this lookup without a cast, so only View methods
     * are available on it.
     */
    @NonNull
    public final View textRandom;
    @NonNull
    public final TextView textRandomCount;
    @Nullable
    public final TextView title;
    @Nullable
    public final TextView tvAnnounce;
    @NonNull
    public final TextView tvGiftButton;
    @NonNull
    public final TextView tvGiftPrice;
    @Nullable
    public final TextView tvNoticeCollected;
    /**
     * The inflated root, returned by getRoot; bind casts it to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private; bind passes each looked-up view straight through, with optional ones possibly null.
     */
    private ReceivedBlindGiftDialogNewBinding(@NonNull ConstraintLayout rootView, @Nullable TextView content, @Nullable TextView contentTipTv, @NonNull ImageView imgGift, @NonNull ImageView ivClose, @Nullable ImageView ivTitle, @NonNull ImageView ivUserHead, @Nullable LinearLayout llContainer, @NonNull LinearLayout llGift, @Nullable Space randomHolder, @NonNull TextView textDiscount, @NonNull TextView textGiftName, @NonNull TextView textOriginPrice, @NonNull View textRandom, @NonNull TextView textRandomCount, @Nullable TextView title, @Nullable TextView tvAnnounce, @NonNull TextView tvGiftButton, @NonNull TextView tvGiftPrice, @Nullable TextView tvNoticeCollected) {
        this.rootView = rootView;
        this.content = content;
        this.contentTipTv = contentTipTv;
        this.imgGift = imgGift;
        this.ivClose = ivClose;
        this.ivTitle = ivTitle;
        this.ivUserHead = ivUserHead;
        this.llContainer = llContainer;
        this.llGift = llGift;
        this.randomHolder = randomHolder;
        this.textDiscount = textDiscount;
        this.textGiftName = textGiftName;
        this.textOriginPrice = textOriginPrice;
        this.textRandom = textRandom;
        this.textRandomCount = textRandomCount;
        this.title = title;
        this.tvAnnounce = tvAnnounce;
        this.tvGiftButton = tvGiftButton;
        this.tvGiftPrice = tvGiftPrice;
        this.tvNoticeCollected = tvNoticeCollected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ReceivedBlindGiftDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceivedBlindGiftDialogNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done below by hand, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.received_blind_gift_dialog_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceivedBlindGiftDialogNewBinding bind(@NonNull View rootView) {
        // Optional lookups happen before id is first set and never touch it, so a missing optional
        // view neither throws nor changes which resource the error names.
        TextView content = (TextView) ViewBindings.findChildViewById(rootView, R.id.content);
        TextView contentTipTv = (TextView) ViewBindings.findChildViewById(rootView, 2131362531);
        // Each required lookup is preceded by assigning its resource to id. On a miss, control
        // falls out of every enclosing if to the throw, carrying that id. If imgGift and ivClose
        // resolve but ivUserHead does not, id is left at ivUserHead's resource.
        int id = 2131363430;
        ImageView imgGift = (ImageView) ViewBindings.findChildViewById(rootView, 2131363430);
        if (imgGift != null) {
            id = 2131363868;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, 2131363868);
            if (ivClose != null) {
                // ivTitle is read before id moves on, because it is optional and its absence must
                // not be reported.
                ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, 2131363761);
                id = 2131364089;
                ImageView ivUserHead = (ImageView) ViewBindings.findChildViewById(rootView, 2131364089);
                if (ivUserHead != null) {
                    // llContainer is optional, so it is fetched before id is pointed at the next
                    // required view, llGift.
                    LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.iv_api_debug);
                    id = R.id.iv_cp_desc;
                    LinearLayout llGift = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.iv_cp_desc);
                    if (llGift != null) {
                        // randomHolder is optional and read unchecked, while id already targets
                        // textDiscount, the next required lookup.
                        Space randomHolder = (Space) ViewBindings.findChildViewById(rootView, R.id.ll_comment);
                        id = R.id.rv_family_msg;
                        TextView textDiscount = (TextView) ViewBindings.findChildViewById(rootView, R.id.rv_family_msg);
                        if (textDiscount != null) {
                            id = R.id.rv_gift_list;
                            TextView textGiftName = (TextView) ViewBindings.findChildViewById(rootView, R.id.rv_gift_list);
                            if (textGiftName != null) {
                                id = R.id.rv_normal_gift;
                                TextView textOriginPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.rv_normal_gift);
                                if (textOriginPrice != null) {
                                    id = R.id.rv_plaza_list;
                                    // textRandom is fetched as a plain View with no cast, so any
                                    // view type under this id is accepted.
                                    View textRandom = ViewBindings.findChildViewById(rootView, R.id.rv_plaza_list);
                                    if (textRandom != null) {
                                        id = R.id.rv_privilege_content;
                                        TextView textRandomCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.rv_privilege_content);
                                        if (textRandomCount != null) {
                                            // The title lookup uses an id from androidx.media.R,
                                            // while the other named ids in this method come from
                                            // com.sobot.chat.R.
                                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, androidx.media.R.id.title);
                                            TextView tvAnnounce = (TextView) ViewBindings.findChildViewById(rootView, R.id.sobot_announcement);
                                            id = 2131367224;
                                            TextView tvGiftButton = (TextView) ViewBindings.findChildViewById(rootView, 2131367224);
                                            if (tvGiftButton != null) {
                                                id = R.id.sobot_lv_menu;
                                                TextView tvGiftPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.sobot_lv_menu);
                                                if (tvGiftPrice != null) {
                                                    TextView tvNoticeCollected = (TextView) ViewBindings.findChildViewById(rootView, R.id.sobot_template1_item_title_ll);
                                                    // Reached only when all eleven required views were
                                                    // found. The optional arguments go in as found,
                                                    // possibly null, and the root cast to
                                                    // ConstraintLayout fails with ClassCastException for
                                                    // any other root type.
                                                    return new ReceivedBlindGiftDialogNewBinding((ConstraintLayout) rootView, content, contentTipTv, imgGift, ivClose, ivTitle, ivUserHead, llContainer, llGift, randomHolder, textDiscount, textGiftName, textOriginPrice, textRandom, textRandomCount, title, tvAnnounce, tvGiftButton, tvGiftPrice, tvNoticeCollected);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last assigned id into its full resource name for the message,
        // which is the first required view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
