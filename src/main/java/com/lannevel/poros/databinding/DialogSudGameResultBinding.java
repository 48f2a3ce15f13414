/*
 * Gives typed access to the six views of the dialog_sud_game_result layout, which are two
 * ImageViews, a TextView, a RecyclerView and two plain Views, all under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind resolves the children by id in a fixed order
 * and builds the binding only when all six are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id that failed.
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

public final class DialogSudGameResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIv;

    /**
     * Declared as a plain View, so any view class under content_bg satisfies the lookup.
     */
    @NonNull
    public final View contentBg;

    @NonNull
    public final TextView oneMoreTv;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final View shadow;

    @NonNull
    public final ImageView topIv;

    private DialogSudGameResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeIv, @NonNull View contentBg, @NonNull TextView oneMoreTv,
            @NonNull RecyclerView rv, @NonNull View shadow, @NonNull ImageView topIv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.contentBg = contentBg;
        this.oneMoreTv = oneMoreTv;
        this.rv = rv;
        this.shadow = shadow;
        this.topIv = topIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSudGameResultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run close_iv, content_bg, one_more_tv, rv, shadow, then top_iv. For example,
        // if content_bg is absent, id still holds R.id.content_bg when the block is left, so the
        // message ends in id/content_bg even if later views are missing too.
        missingId: {
            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.content_bg;
            View contentBg = ViewBindings.findChildViewById(rootView, id);
            if (contentBg == null) {
                break missingId;
            }

            id = R.id.one_more_tv;
            TextView oneMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (oneMoreTv == null) {
                break missingId;
            }

            id = R.id.rv;
            // findChildViewById returns whatever type the left-hand side asks for. A view with
            // this id that is not a RecyclerView therefore fails here with ClassCastException, not
            // with the missing-view error.
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.top_iv;
            ImageView topIv = ViewBindings.findChildViewById(rootView, id);
            if (topIv == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root cast still fails with
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new DialogSudGameResultBinding((ConstraintLayout) rootView, closeIv, contentBg,
                    oneMoreTv, rv, shadow, topIv);
        }
        // Runs only on the break path, because a full match has already returned from inside the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSudGameResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSudGameResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the root's layout params. Attaching happens through
        // addView below, so inflating with attachToParent true and a null parent fails there.
        View root = inflater.inflate(R.layout.dialog_sud_game_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
