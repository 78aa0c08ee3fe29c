/*
 * Reaches app.task.ui.CreateTaskFragment through its newInstanceForCrm factory with a
 * CrmSelection. TaskIdRoute reaches the same class through newInstance.
 */
package app.constants

import app.task.ui.CreateTaskFragment
import app.taskdetail2.CrmSelection
import navigation.Screen

class CrmModelRoute(
    private val crmModel: CrmSelection,
) : Screen() {

    override fun createFragment(): CreateTaskFragment = CreateTaskFragment.newInstanceForCrm(crmModel)
}
