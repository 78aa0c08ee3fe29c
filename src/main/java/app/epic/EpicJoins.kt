package app.epic

import epics.EpicListFragment

/** The epic's task list screen factory under the name EpicPresenter calls it. */
internal val EpicListFragment.Companion.factory: EpicListFragment.Companion
    get() = this
