package app.settings.remote

/** One group of the geo settings reply (its title and its settings), as the mappers name it. */
typealias SettingGroup = Result
