/*
 * Holds one epic as a serializable value with its ids, text, status, planned and actual times,
 * creator, assignee and possible assignees.
 */
package app.form.model

import app.localdata.PersonName
import java.io.Serializable

/**
 * Planned times are kept as separate date and time strings and as combined strings. All are var
 * and can change independently, and isUpdatedByPush defaults to false.
 */
data class EpicModel(
    val epicId: Long,
    val name: String,
    val createdAt: String,
    val updatedAt: String,
    val isActive: Boolean,
    val description: String,
    val status: CompletionState,
    var plannedStartAtDate: String,
    var plannedStartAtTime: String,
    var plannedEndAtDate: String,
    var plannedEndAtTime: String,
    var plannedStartDateTime: String,
    var plannedEndDateTime: String,
    val startAt: String?,
    val endAt: String?,
    val creator: String,
    var creatorFirstName: String?,
    var creatorSecondName: String?,
    val assignedUser: String?,
    var assignedFirstName: String?,
    var assignedSecondName: String?,
    val duration: Long,
    val possibleAssignees: List<String>,
    val possibleAssigneesProfile: List<PersonName>,
    var isUpdatedByPush: Boolean = false
) : Serializable
