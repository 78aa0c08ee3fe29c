/*
 * Renders a profile as first name, a space, then last name. It serves as the join transform for
 * the owners list.
 */
package elveto

import aldalia.com.aldalia.data.model.entities.remote.task.ProfileRemote

internal object ProfileNameFormatter : (ProfileRemote) -> CharSequence {
    override fun invoke(profile: ProfileRemote): CharSequence {
        return "${profile.firstName} ${profile.lastName}"
    }
}
