package app.tasks3

import app.localdata.PersonName
import app.tasks.TaskLocalDataSource
import m8.j_2

class ProfilesInfoLoader(private val tasksDataSource: TaskLocalDataSource) {

    fun loadProfilesInfo(ids: List<String>): j_2<List<PersonName>> {
        // The lookup is deferred until the returned value is subscribed to, not run at call time.
        return j_2.n {
            tasksDataSource.getProfilesInfo(ids)
        }
    }
}
