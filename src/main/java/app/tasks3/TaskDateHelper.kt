/*
 * Holds a DateFormatter and declares no members of its own.
 */
package app.tasks3

import app.date.DateFormatter

class TaskDateHelper(private val dateFormatter: DateFormatter)
