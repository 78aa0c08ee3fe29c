/*
 * Callbacks the performers presenter uses to show the loaded people.
 */
package app.performers

import app.access.TaskView
import app.localdata.PersonName

interface PossiblePerformersView : TaskView{


    fun showPossiblePerformers(possiblePerformers: List<PersonName>)


}
