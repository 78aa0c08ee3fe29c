package app.constants

import io.TaskResultFragment
import model.ReportField
import navigation.Screen

/** Route to an inner report form's fields: the form's result id and the ids opened on the way to it. */
class TaskResultEvent(
    private val fields: List<ReportField>,
    private val formName: String,
    private val innerFormNames: List<String>,
) : Screen() {

    override fun createFragment(): TaskResultFragment =
        TaskResultFragment.newInstance(fields, formName, innerFormNames.toList())
}
