/*
 * View contract for the photo list screen: the presenter loads a list of FormResult2 into it,
 * removes rows by position and reports how each removal went.
 */
package app.photo.pager

import app.access.TaskView
import app.form.model.FormResult2

interface TaskListView : TaskView {
    
    fun showFirstItemRemoved()
    
    fun showItemRemoved()
    
    fun notifyDataChanged()
    
    fun showTaskList(formResultPresentationList: List<FormResult2>)
    
    fun removeItemAt(i: Int)

    /** The pager screen's own forms of the calls above. */
    fun showNextImage()

    fun showPreviousImage()

    fun updateTitle()

    fun showImages(images: List<FormResult2>)

    fun removeImage(position: Int)

}
