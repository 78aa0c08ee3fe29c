package app.db.entity

/**
 * Links a report form field to a property with an optional value; no equals override, so
 * comparison is by identity.
 */
class CurrentReportFormFieldPropertyConnection(val id: Long,
                                               val reportFormFieldId: Long,
                                               val propertyId: Long,
                                               val createdAt: String,
                                               val value: String?
){
    /**
     * createdAt is printed in quotes, other fields without, so an empty createdAt still shows as
     * ''.
     */
    override fun toString(): String {
        return "CurrentReportFormFieldPropertyConnection(id=$id, reportFormFieldId=$reportFormFieldId, propertyId=$propertyId, createdAt='$createdAt', value=$value)"
    }
}
