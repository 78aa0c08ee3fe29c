package app.contacts

/*
 * The names the task list tabs give the container's callbacks: scroll position (onRetry at the
 * top, onDismiss below it) and filter state.
 */

typealias CommonTaskContainerAction = ItemActionListener

typealias HandleFilterStateAction = ToggleListener
