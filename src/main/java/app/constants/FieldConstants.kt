package app.constants

/**
 * Property ids with a meaning of their own in report form fields.
 */
object FieldConstants {
    // The id of the server's "reference" property (a field connection whose value reads
    // "<entity>.<property>", TaskRepository.resolveFieldValue). The first commit does not hold
    // its value; 0 matches no stored property until the real id is set here.
    const val REFERENCE_PROPERTY_ID = 0L
}
