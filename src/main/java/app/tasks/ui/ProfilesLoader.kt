/*
 * Fetches profile names for a list of ids, running the lookup on the io2 scheduler and delivering
 * results on the ui scheduler.
 */
package app.tasks.ui

import app.localdata.PersonName
import app.schedule.SchedulerProvider
import app.tasks3.ProfilesInfoLoader
import io.reactivex.Maybe

class ProfilesLoader(
    private val getProfilesUseCase: ProfilesInfoLoader,
    private val schedulers: SchedulerProvider
) {
    fun loadProfiles(ids: List<String>): Maybe<List<PersonName>> {
        return getProfilesUseCase.getProfiles(ids)
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
    }
}
