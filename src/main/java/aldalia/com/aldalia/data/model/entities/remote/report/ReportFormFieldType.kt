/*
 * Lists the kinds of form field named by a string, so Gson can turn that JSON text into a constant
 * and write it back out.
 */
package aldalia.com.aldalia.data.model.entities.remote.report

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each constant by its SerializedName text, not by its Kotlin name. Renaming a
 * constant leaves decoding unchanged, but changing a string breaks it, and a string with no match
 * decodes to null.
 */
enum class ReportFormFieldType {

    @SerializedName("number")
    NUMBER,
    @SerializedName("text")
    TEXT,
    @SerializedName("singlechoice")
    SINGLE_CHOICE,
    @SerializedName("multichoice")
    MULTI_CHOICE,
    @SerializedName("boolean")
    BOOLEAN,
    @SerializedName("photo")
    PHOTO,
    @SerializedName("qrbar")
    QR_BAR,
    @SerializedName("signature")
    SIGNATURE,
    @SerializedName("audio")
    AUDIO,
    @SerializedName("time")
    TIME,
    @SerializedName("date")
    DATE,
    @SerializedName("datetime")
    DATE_TIME,
    @SerializedName("inner_form")
    INNER_FORM,
    @SerializedName("inner_repeatable_form")
    INNER_REPEATABLE_FORM,
    @SerializedName("single_choice_with_weight")
    SINGLE_CHOICE_WITH_WEIGHT
}
