package aldalia.com.aldalia.presentation.ui.main.schedule.taskslist

/** The create-task host that is told the new task's id: TaskListFlowFragment, as a SelectionListener. */
typealias CreateTaskInterLayer = app.contacts.SelectionListener
