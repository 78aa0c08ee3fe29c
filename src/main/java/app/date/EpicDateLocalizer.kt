/*
 * Rewrites the planned start and end fields of epic models in place, turning server timestamp
 * strings into display date, time and date-time strings. Each public method first captures the raw
 * plannedStartAtDate and plannedEndAtDate, derives all six display strings from them through
 * reformatDate, and only then overwrites the fields. This order matters because those two fields
 * are both input and output. Any string the server pattern cannot read becomes an empty string
 * instead of an error.
 */
package app.date

import app.form.model.EpicModel
import extensions.withUtcTimeZone
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class EpicDateLocalizer @Inject constructor(
    private val dateFormatter: DateFormatter
) {
    private val locale = Locale.ENGLISH

    /**
     * Date-only output follows the device locale, while the date-time and time outputs use
     * English.
     */
    private val dateOnlyFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    private val dateTimeFormat = SimpleDateFormat("dd MMM yyyy HH:mm", locale)
    /**
     * Input pattern for every conversion here. Parsing goes through withUtcTimeZone while the
     * outputs use the default zone, so times shift by the device offset.
     */
    private val serverDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).withUtcTimeZone()
    private val timeFormat = SimpleDateFormat("HH:mm", locale)

    /**
     * Mutates each model and returns the same list. A model already localized holds dd MMM yyyy
     * text, which the server pattern cannot parse, so a second pass sets every field to an empty
     * string.
     */
    fun localizeEpics(epic: List<EpicModel>): List<EpicModel> {
        for (itemEpic in epic) {
            // Read before the assignments below replace these fields with date-only text.
            val serverStartAtDateTime = itemEpic.plannedStartAtDate
            val serverEndAtDateTime = itemEpic.plannedEndAtDate
            val localeStartAtDate = reformatDate(
                dateOnlyFormat,
                serverDateFormat,
                serverStartAtDateTime
            )
            val localeStartAtTime = reformatDate(timeFormat, serverDateFormat, serverStartAtDateTime)
            val localeEndAtDate = reformatDate(
                dateOnlyFormat,
                serverDateFormat,
                serverEndAtDateTime
            )
            val localeEndAtTime = reformatDate(timeFormat, serverDateFormat, serverEndAtDateTime)

            val localeStartAtDateTime=reformatDate(dateTimeFormat, serverDateFormat, serverStartAtDateTime)
            val localeEndAtDateTime=reformatDate(dateTimeFormat, serverDateFormat, serverEndAtDateTime)



            itemEpic.plannedStartAtDate = localeStartAtDate
            itemEpic.plannedStartAtTime = localeStartAtTime
            itemEpic.plannedEndAtDate = localeEndAtDate
            itemEpic.plannedEndAtTime = localeEndAtTime

            itemEpic.plannedStartDateTime=localeStartAtDateTime
            itemEpic.plannedEndDateTime=localeEndAtDateTime
        }
        return epic
    }

    /**
     * Same steps as localizeEpics for a single model, with the same rule: the raw fields are read
     * before they are overwritten.
     */
    fun localizeEpic(epic: EpicModel): EpicModel {
        val serverStartAtDate = epic.plannedStartAtDate
        val serverEndAtDate = epic.plannedEndAtDate
        val localeStartAtDate = reformatDate(
            dateOnlyFormat,
            serverDateFormat,
            serverStartAtDate
        )
        val localeStartAtTime = reformatDate(timeFormat, serverDateFormat, serverStartAtDate)
        val localeEndAtDate = reformatDate(
            dateOnlyFormat,
            serverDateFormat,
            serverEndAtDate
        )
        val localeEndAtTime = reformatDate(timeFormat, serverDateFormat, serverEndAtDate)

        val localeStartAtDateTime=reformatDate(dateTimeFormat, serverDateFormat, serverStartAtDate)
        val localeEndAtDateTime=reformatDate(dateTimeFormat, serverDateFormat, serverEndAtDate)

        epic.plannedStartAtDate = localeStartAtDate
        epic.plannedStartAtTime = localeStartAtTime
        epic.plannedEndAtDate = localeEndAtDate
        epic.plannedEndAtTime = localeEndAtTime

        epic.plannedStartDateTime=localeStartAtDateTime
        epic.plannedEndDateTime=localeEndAtDateTime
        return epic
    }

    /**
     * Returns the parsed value printed with dateFormat, or an empty string when parseFormat
     * rejects the input with ParseException.
     */
    private fun reformatDate(
        dateFormat: SimpleDateFormat,
        parseFormat: SimpleDateFormat,
        date: String
    ): String {
        return try {
            dateFormat.format(parseFormat.parse(date)!!) ?: ""
        } catch (e: ParseException) {
            ""
        }
    }
}
