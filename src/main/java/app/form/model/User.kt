/*
 * A plain user profile record where only id is non-null and every other field may be absent.
 */
package app.form.model

data class User(
    val phoneNumber: String?,
    val id: String,
    val email: String?,
    val company: String?,
    val userPosition: String?,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val uuid: String?
)
