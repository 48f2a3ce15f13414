/*
 * Provides typed access to a ConstraintLayout-rooted layout holding five child views of mixed
 * types, including a RecyclerView. Inflation and binding share one path: inflate creates and
 * optionally attaches the root, then bind locates each child under it in order. The holder is
 * built only if all five exist.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class FamilyItemNightGroupActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView rvMembers;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvApplyAnchor;

    @NonNull
    public final TextView tvName;

    private FamilyItemNightGroupActivityBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llEmpty,
                                                @NonNull RecyclerView rvMembers, @NonNull TextView tvApply,
                                                @NonNull TextView tvApplyAnchor, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.rvMembers = rvMembers;
        this.tvApply = tvApply;
        this.tvApplyAnchor = tvApplyAnchor;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyItemNightGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment, so the root carries no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilyItemNightGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the inflated root
        // itself as the value passed to bind. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.family_item_night_group_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyItemNightGroupActivityBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, when a lookup yields null, the exception reports that
        // lookup's id.
        int id;
        missingId: {
            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, R.id.ll_empty);
            if (llEmpty != null) {
                id = R.id.rv_members;
                RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, R.id.rv_members);
                if (rvMembers != null) {
                    // tvApply and tvApplyAnchor are looked up by numeric literals. If llEmpty and
                    // rvMembers exist but tvApply does not match any descendant, bind throws
                    // naming that id, and tvApplyAnchor and tvName are not searched.
                    id = 2131368183;
                    TextView tvApply = ViewBindings.findChildViewById(rootView, 2131368183);
                    if (tvApply != null) {
                        id = 2131368184;
                        TextView tvApplyAnchor = ViewBindings.findChildViewById(rootView, 2131368184);
                        if (tvApplyAnchor != null) {
                            id = R.id.tv_name;
                            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
                            if (tvName != null) {
                                // Only reached when all five children were found; the root has to
                                // be a ConstraintLayout for the cast to succeed.
                                return new FamilyItemNightGroupActivityBinding((ConstraintLayout) rootView, llEmpty,
                                        rvMembers, tvApply, tvApplyAnchor, tvName);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // A failed lookup ends here, where getResourceName converts the remembered id to a
        // readable name for the NullPointerException message.
        String resID = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resID));
    }
}
