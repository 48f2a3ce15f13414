/*
 * Binds the R.layout.dialog_daily_answer view tree to eight typed fields, among them a
 * RecyclerView and a RoundImageView. The inflate overloads load the layout without attaching it,
 * optionally add it to a parent, then call bind, which looks up each child and builds the binding
 * only when all of them are found. A missing child ends in a NullPointerException naming the
 * resource, so layout edits that drop or rename an ID fail at bind time, not later at first use.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.RoundImageView;

public final class DialogDailyAnswerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The binding only fetches this RecyclerView and attaches no adapter; supplying one is left to
     * the caller.
     */
    @NonNull
    public final RecyclerView answerList;

    @NonNull
    public final ImageView ivClose;

    /**
     * Declared as RoundImageView, so the view with ID iv_image must be of that class for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final RoundImageView ivImage;

    @NonNull
    public final TextView tvCorrectAnswer;

    /**
     * Bound as an ImageView despite its tv prefix, so callers set drawables on it, not text.
     */
    @NonNull
    public final ImageView tvHeadBg;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvSure;

    private DialogDailyAnswerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView answerList, @NonNull ImageView ivClose,
            @NonNull RoundImageView ivImage, @NonNull TextView tvCorrectAnswer,
            @NonNull ImageView tvHeadBg, @NonNull TextView tvHint, @NonNull TextView tvMessage,
            @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.answerList = answerList;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.tvCorrectAnswer = tvCorrectAnswer;
        this.tvHeadBg = tvHeadBg;
        this.tvHint = tvHint;
        this.tvMessage = tvMessage;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDailyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment; the root comes back detached and the caller
        // must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDailyAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards keeps bind receiving the layout root; when
        // attachToParent is false the parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_daily_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDailyAnswerBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.answer_list;
            // Lookup order fixes which missing view is reported: with both answer_list and tv_sure
            // absent, the break happens here and the error names answer_list.
            RecyclerView answerList = ViewBindings.findChildViewById(rootView, id);
            if (answerList == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_image;
            RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_correct_answer;
            TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectAnswer == null) {
                break missingId;
            }

            id = R.id.tv_head_bg;
            ImageView tvHeadBg = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadBg == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // Built only after all eight lookups pass; the explicit cast requires the layout root
            // to be a ConstraintLayout.
            return new DialogDailyAnswerBinding((ConstraintLayout) rootView, answerList, ivClose,
                    ivImage, tvCorrectAnswer, tvHeadBg, tvHint, tvMessage, tvSure);
        }
        // getResourceName turns the int stored in id back into its full resource name, so the
        // exception text shows a readable entry instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
