package sudevent

/** The game info recorder (game states, key and touch events, player round states), under the name these callers import. */
typealias SudGameEventHub = recorder.GameInfoRecorder
