/*
 * The four CRM record kinds a detail screen can show.
 */
package app.taskdetail2

enum class DetailSection {
    CONTACT, COMPANY, ASSET, LOCATION
}
