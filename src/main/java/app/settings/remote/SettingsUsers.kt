package app.settings.remote

/**
 * The "settings_users" object of a setting; nothing in the app reads its fields.
 */
class SettingsUsers
