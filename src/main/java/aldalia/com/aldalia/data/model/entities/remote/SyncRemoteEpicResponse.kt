/*
 * Parses a sync payload of epics and their users, adding these two lists to what
 * SyncRemoteResponse carries.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import aldalia.com.aldalia.data.model.entities.remote.task.EpicRemote
import aldalia.com.aldalia.data.model.entities.remote.task.UsersRemote

/**
 * The JSON key users fills usersRemote, and as a plain class this type gets no generated equals or
 * toString.
 */
class SyncRemoteEpicResponse(
        @Expose@SerializedName("epics") val epics: List<EpicRemote>,
        @Expose@SerializedName("users") val usersRemote: List<UsersRemote>
) : SyncRemoteResponse()
