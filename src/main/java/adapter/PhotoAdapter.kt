package adapter

/** The report rows' photo list: numbered entries that report the tapped value. */
typealias PhotoAdapter = photos.PhotoTextAdapter
