/*
 * A view contract that extends TaskView and declares no members of its own.
 */
package app.base

import app.access.TaskView

interface ContainerView : TaskView {

}
