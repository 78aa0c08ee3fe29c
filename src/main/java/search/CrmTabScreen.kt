package search

/** The address search session AddressSearchService keeps between searches: user id and session id. */
class CrmTabScreen(val uid: String, val sid: String)
