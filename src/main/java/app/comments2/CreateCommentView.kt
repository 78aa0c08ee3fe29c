/*
 * View contract for the create-comment screen, adding nothing to TaskView.
 */
package app.comments2

import app.access.TaskView

interface CreateCommentView : TaskView
