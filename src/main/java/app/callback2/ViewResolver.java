/*
 * Adds to the text lookup a second lookup from an int key to a View.
 */
package app.callback2;

import android.view.View;

public interface ViewResolver extends TextResolver{

    View resolveView(int res);

}
