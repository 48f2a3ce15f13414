/*
 * Holds typed references to the views of the backup_and_describe_set_activity layout so callers
 * can reach them without their own lookups. Callers either use inflate, which builds the layout
 * and hands its root to bind, or call bind on a root they already have. bind looks up eleven
 * required children by ID in a fixed order. It builds the holder only when every lookup succeeds,
 * and otherwise throws with the first missing view's name. The constructor is private, so every
 * instance comes out of bind with all fields set.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.widgets.CustomHeader;
import com.sobot.chat.R;

public final class BackupAndDescribeSetActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView backLabel;

    @NonNull
    public final TextView backNotTv;

    @NonNull
    public final TextView backUpCountTv;

    @NonNull
    public final EditText backUpEd;

    @NonNull
    public final TextView describeCountTv;

    @NonNull
    public final EditText describeEd;

    @NonNull
    public final TextView describeNotTv;

    @NonNull
    public final TextView describeTv;

    @NonNull
    public final View line;

    @NonNull
    public final TextView sureTv;

    @NonNull
    public final CustomHeader title;

    /**
     * Only bind calls this, and only after each lookup has returned a non-null view, which is why
     * every public field can be final and marked non-null.
     */
    private BackupAndDescribeSetActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView backLabel, @NonNull TextView backNotTv,
            @NonNull TextView backUpCountTv, @NonNull EditText backUpEd,
            @NonNull TextView describeCountTv, @NonNull EditText describeEd,
            @NonNull TextView describeNotTv, @NonNull TextView describeTv, @NonNull View line,
            @NonNull TextView sureTv, @NonNull CustomHeader title) {
        this.rootView = rootView;
        this.backLabel = backLabel;
        this.backNotTv = backNotTv;
        this.backUpCountTv = backUpCountTv;
        this.backUpEd = backUpEd;
        this.describeCountTv = describeCountTv;
        this.describeEd = describeEd;
        this.describeNotTv = describeNotTv;
        this.describeTv = describeTv;
        this.line = line;
        this.sureTv = sureTv;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BackupAndDescribeSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the returned root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackupAndDescribeSetActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself rather than
        // the parent. The parent is still passed so the root's layout params are built from it.
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.backup_and_describe_set_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackupAndDescribeSetActivityBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with id set to the missing view's ID.
        int id;
        // Each null check breaks straight to the shared error path after the block; the return at
        // the block's end is reached only when all eleven lookups succeed.
        missingId: {
            id = 2131362025;
            // findChildViewById searches below the root and returns null when no descendant has
            // the ID. The result type is taken from the local variable, so a view of another class
            // under this ID fails with ClassCastException.
            TextView backLabel = ViewBindings.findChildViewById(rootView, id);
            if (backLabel == null) {
                break missingId;
            }

            id = 2131362026;
            TextView backNotTv = ViewBindings.findChildViewById(rootView, id);
            if (backNotTv == null) {
                break missingId;
            }

            id = 2131362028;
            TextView backUpCountTv = ViewBindings.findChildViewById(rootView, id);
            if (backUpCountTv == null) {
                break missingId;
            }

            id = 2131362029;
            EditText backUpEd = ViewBindings.findChildViewById(rootView, id);
            if (backUpEd == null) {
                break missingId;
            }

            id = 2131362843;
            TextView describeCountTv = ViewBindings.findChildViewById(rootView, id);
            if (describeCountTv == null) {
                break missingId;
            }

            id = 2131362844;
            EditText describeEd = ViewBindings.findChildViewById(rootView, id);
            if (describeEd == null) {
                break missingId;
            }

            id = 2131362845;
            TextView describeNotTv = ViewBindings.findChildViewById(rootView, id);
            if (describeNotTv == null) {
                break missingId;
            }

            id = 2131362846;
            TextView describeTv = ViewBindings.findChildViewById(rootView, id);
            if (describeTv == null) {
                break missingId;
            }

            // line and sureTv take their IDs from the imported R class, and title takes its ID
            // from androidx.media.R; each lookup succeeds only if the layout assigns that same
            // integer.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.sureTv;
            TextView sureTv = ViewBindings.findChildViewById(rootView, id);
            if (sureTv == null) {
                break missingId;
            }

            id = androidx.media.R.id.title;
            CustomHeader title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException even after every child was found.
            return new BackupAndDescribeSetActivityBinding((ConstraintLayout) rootView, backLabel,
                    backNotTv, backUpCountTv, backUpEd, describeCountTv, describeEd, describeNotTv,
                    describeTv, line, sureTv, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if only describeEd is absent, the five earlier lookups pass, id holds
        // describeEd's ID, and getResourceName turns it into a package:type/entry name for this
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
