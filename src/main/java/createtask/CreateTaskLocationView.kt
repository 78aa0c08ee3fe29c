/*
 * Declares what the location picker screen must display: the prior pick, a replaced or appended
 * list, and the empty state.
 */
package createtask

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel

interface CreateTaskLocationView : TaskView {

  fun showSelectedLocation(location: CreateTaskListLocationModel)

  fun showLocations(locationModels: List<CreateTaskListLocationModel>)

  fun hideEmptyState()

  fun showEmptyState()

  fun appendLocations(results: List<CreateTaskListLocationModel>)
}
