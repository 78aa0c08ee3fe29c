package app.constants

/** The name the task form screens open the single-choice dialog by. */
typealias FormResultYnRoute = MultiChoiceRoute
