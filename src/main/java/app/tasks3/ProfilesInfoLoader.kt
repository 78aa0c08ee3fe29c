/*
 * Loads person names for the given ids from local storage inside a Maybe, so the lookup runs only
 * on subscription and on the subscriber's thread.
 */
package app.tasks3

import app.localdata.PersonName
import app.tasks.TaskLocalDataSource
import io.reactivex.Maybe

class ProfilesInfoLoader(private val tasksDataSource: TaskLocalDataSource) {

    fun loadProfilesInfo(ids: List<String>): Maybe<List<PersonName>> {
        return Maybe.fromCallable {
            tasksDataSource.getProfilesInfo(ids)
        }
    }
}
