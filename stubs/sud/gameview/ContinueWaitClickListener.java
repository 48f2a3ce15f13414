// Stand-in for the game SDK's "keep waiting" click listener (tech.renlefen.gip, under the name the
// SDK's loading view gives it), which no registry serves: closes the timeout prompt.
package gameview;

import android.view.View;

import loading.GameLoadingView;

public class ContinueWaitClickListener implements View.OnClickListener {
    private final GameLoadingView view;

    public ContinueWaitClickListener(GameLoadingView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.hideTimeoutView();
    }
}
