package app.tasks2

import app.localdata.PersonName

/** EpicUiMapper fills possibleAssigneesProfile with a mutable list; the enrichers append to it. */
internal fun List<PersonName>.addAll(profiles: List<PersonName>) = (this as MutableList<PersonName>).addAll(profiles)
