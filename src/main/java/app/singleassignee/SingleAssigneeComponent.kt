package app.singleassignee

import app.tasks.assignee.AssigneeComponent
import app.tasks.assignee.AssigneeModule

/** The single-assignee picker's part of the graph: the tree's app.tasks.assignee.AssigneeComponent. */
typealias SingleAssigneeComponent = AssigneeComponent

/** Its bindings: the tree's app.tasks.assignee.AssigneeModule. */
typealias SingleAssigneeModule = AssigneeModule
