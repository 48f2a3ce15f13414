package startup

import app.state.BaseState

/** The home screen's start-up work item for the task registry. */
class StartupTask : BaseState()
