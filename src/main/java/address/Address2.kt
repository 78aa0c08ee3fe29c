package address

/** The address search match under the name AddressSearch imports. */
typealias Address2 = app.geo.Address2
