package location

import createtask.CreateTaskLocationPresenter

/** The last loaded page, under the name the paging listener asks for it. */
fun CreateTaskLocationPresenter.locationWrapper() = currentLocationWrapper()
