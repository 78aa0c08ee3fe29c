package app.ui.image

import app.access.TaskView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Only the latest call of each view command is replayed on reattach.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ImageView2 : TaskView
