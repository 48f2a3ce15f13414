// Stand-in for the game SDK's timeout reload click listener (tech.renlefen.gip, under the name the
// SDK's loading view gives it), which no registry serves: closes the timeout prompt and reloads.
package gameview;

import android.view.View;

import loading.GameLoadingView;

public class TimeoutReloadClickListener implements View.OnClickListener {
    private final GameLoadingView view;

    public TimeoutReloadClickListener(GameLoadingView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.hideTimeoutView();
        view.onRetryClick(v);
    }
}
