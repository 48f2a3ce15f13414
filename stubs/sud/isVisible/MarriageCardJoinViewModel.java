// Stand-in for the game SDK's report executor (tech.renlefen.gip, under the name the app's load
// statistics give it), which no registry serves: one background thread.
package isVisible;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MarriageCardJoinViewModel {
    public static final Executor executor = Executors.newSingleThreadExecutor();

    private MarriageCardJoinViewModel() {}
}
