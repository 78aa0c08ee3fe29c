package app.localdata

import app.form.model.CompletionState

/**
 * Start dates and times are kept as separate strings; only startAt, endAt and assignedUser may be
 * null.
 */
data class EpicLocal(
    val epicId: Long,
    val name: String,
    val createdAt: String,
    val updatedAt: String,
    val isActive: Boolean,
    val description: String,
    val status: CompletionState,
    val plannedStartDateAt: String,
    val plannedStartAtDate1: String,
    val plannedStartAtTime2: String,
    val plannedEndAtDate: String,
    val startAt: String?,
    val endAt: String?,
    val creator: String,
    val assignedUser: String?,
    val duration: Long,
    val possibleAssignees: List<String>,
)
