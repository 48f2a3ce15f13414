// Stand-in for the game SDK's loading animation listener (tech.renlefen.gip, under the name the
// SDK's loading view gives it), which no registry serves: shows the animated value on the loading
// bar and tip, leaving the stored percent as it is.
package gameview;

import android.animation.ValueAnimator;

import loading.GameLoadingView;

public class SudViewListener implements ValueAnimator.AnimatorUpdateListener {
    private final GameLoadingView view;

    public SudViewListener(GameLoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        view.progressBar.setProgress(value);
        view.updateTip(0, false, value, true);
    }
}
