package result

/** What the listeners handed as Callback2<CallbackResult> give back: nothing, they are run for their effect. */
typealias CallbackResult = Unit
