/*
 * Declares the epic screen's view, adding nothing to TaskView.
 */
package app.velrora

import app.access.TaskView

interface EpicDescriptionView : TaskView {

}
