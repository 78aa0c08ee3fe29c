/*
 * Marks the finish screen's view and adds nothing to TaskView.
 */
package app.settings

import app.access.TaskView

interface FinishWorkView : TaskView
