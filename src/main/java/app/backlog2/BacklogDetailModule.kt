package app.backlog2

/** The backlog detail's module under the name the backlog component takes it: its presenter factory, holding the router and full-screen flag. */
typealias BacklogDetailModule = BacklogDetailPresenterFactory
