/*
 * Collects every descendant view that has an id, walking the tree breadth-first with a queue of
 * ViewGroups. The root itself is never added, and a null or non-group root yields an empty list.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ViewTreeUtils{

    public static List<View> findIdentifiedViews(View root) {
        List<View> identifiedViews = new ArrayList<View>();

        if(root!=null) {
            if (root instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) root;
                LinkedList<ViewGroup> queue = new LinkedList<ViewGroup>();
                queue.add(vg);

                while (!queue.isEmpty()) {
                    ViewGroup current = queue.removeFirst();

                    for (int i = 0; i < current.getChildCount();i++) {
                        View child = current.getChildAt(i);
                        // Nested groups are queued so that their children are scanned after the
                        // current level; the group itself is still checked for an id below.
                        if (child instanceof ViewGroup) queue.addLast((ViewGroup) current.getChildAt(i));

                        if (child.getId() != View.NO_ID) {
                            identifiedViews.add(child);
                        }
                    }
                }
            }
        }
        return identifiedViews;
    }
}
