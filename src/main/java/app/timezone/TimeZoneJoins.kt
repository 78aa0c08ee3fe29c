package app.timezone

import app.form.model.User

/** The user's id, under which the profile's time zone is updated. */
internal val User.clientId: String get() = id
