package search

/** The address search match under the name AddressSearchService imports. */
typealias Address2 = app.geo.Address2
