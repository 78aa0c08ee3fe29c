package app.crm.taskform

import app.screen.annotation.BasePagedAdapter

/** What Moxy's annotation processor makes for the form picker: the binder of its injected presenter (the tree's). */
class `CreateTaskFragment$$PresentersBinder` : taskform.PresenterModule()

/** The adapter's loading state read as a property, as the form picker reads it: isLoading(). */
val BasePagedAdapter<*>.isLoading: Boolean get() = isLoading()
