package app.singleassignedsearch

import assignee.SearchComponent
import assignee.SearchModule

/**
 * The single assigned search feature's part of the graph: the tree's assignee.SearchComponent,
 * which injects assignee.AssigneeSearchFragment.
 */
typealias SingleAssignedSearchComponent = SearchComponent

/** Its bindings: the tree's assignee.SearchModule, which holds the router. */
typealias SingleAssignedSearchModule = SearchModule
