package app.taskform

/** The task screens read loadControlState's result under this name. */
typealias TaskControlState = FormControlState
