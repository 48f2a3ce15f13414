/*
 * Binds the item_comment layout, a RelativeLayout root holding three text views and an avatar
 * image, to typed fields. The inflate overloads create the tree and hand its root to bind. bind
 * looks up the four ids in order and either returns a binding with every field set or throws for
 * the first id not found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemCommentBinding implements ViewBinding {
    /**
     * Cast from the root passed to bind, so item_comment must have a RelativeLayout as its top
     * element.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView newsTime;

    @NonNull
    public final TextView newsUserName;

    @NonNull
    public final ImageView personAvatar;

    @NonNull
    public final TextView textNews;

    private ItemCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView newsTime,
                               @NonNull TextView newsUserName, @NonNull ImageView personAvatar, @NonNull TextView textNews) {
        this.rootView = rootView;
        this.newsTime = newsTime;
        this.newsUserName = newsUserName;
        this.personAvatar = personAvatar;
        this.textNews = textNews;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build LayoutParams from, so it ignores the
        // root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the tree itself, so root is always the layout's own root and
        // not parent.
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.news_time;
            TextView newsTime = ViewBindings.findChildViewById(rootView, id);
            if (newsTime == null) {
                break missingId;
            }

            id = R.id.news_user_name;
            TextView newsUserName = ViewBindings.findChildViewById(rootView, id);
            if (newsUserName == null) {
                break missingId;
            }

            id = R.id.person_avatar;
            // Looked up as ImageView; an element of another type carrying this id would fail the
            // assignment with ClassCastException.
            ImageView personAvatar = ViewBindings.findChildViewById(rootView, id);
            if (personAvatar == null) {
                break missingId;
            }

            id = R.id.text_news;
            TextView textNews = ViewBindings.findChildViewById(rootView, id);
            if (textNews == null) {
                break missingId;
            }

            return new ItemCommentBinding((RelativeLayout) rootView, newsTime, newsUserName, personAvatar,
                    textNews);
        }
        // id still holds the last id tried, which is the first missing one. For example, it is
        // R.id.person_avatar when both text views before it resolved but the avatar did not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
