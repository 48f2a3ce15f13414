// Stand-in for the game SDK's game state holder base (tech.renlefen.gip), which no registry serves.
// The in-process Unity bridge imports it as coroutine.CoroutineTracer, the name of the app's own
// coroutine tracer, which it is not; it stands here, beside its holder GameStateCache.
package gamestate;

public abstract class CoroutineTracer {
}
