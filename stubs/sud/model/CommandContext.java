// Stand-in for the game SDK's game command context (tech.renlefen.gip, under the name the app's
// out-of-process Unity bridge gives it), which no registry serves: which message, state and app a
// command came with, for the reply.
package model;

public final class CommandContext {
    public final long ctxId;
    public final String state;
    public final String appId;

    public CommandContext(long ctxId, String state, String appId) {
        this.ctxId = ctxId;
        this.state = state;
        this.appId = appId;
    }
}
