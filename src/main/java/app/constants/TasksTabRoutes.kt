package app.constants

/*
 * The names the tasks tab's presenters give routes the tree holds under other names.
 */

/** Epic search. */
typealias VmRoute = SearchScreenRoute

/** Task search. */
typealias WmRoute = SearchRoute

/** Backlog search. */
typealias UmRoute = BacklogSearchRoute

/** The task filter, seeded with a TaskFilter. */
typealias FilterRoute = TaskFilterRoute

/** The finish-work lock the tasks flow shows while a lock window is open. */
typealias EmptyStateScreen = FinishWorkRoute
