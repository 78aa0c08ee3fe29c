package app.localdata

// The form the remote mapper builds the stored location in, from the remote id.

/** LocationMapper's form: the remote id and point are the id and coordinates. */
fun Location2(id: Int, name: String, rawAddress: String, point: List<Double>, createdAt: String, updatedAt: String, isActive: Boolean,
              country: Int, client: Int, city: Int) =
    Location2(id = id.toLong(), name = name, rawAddress = rawAddress, coordinates = point, createdAt = createdAt, updatedAt = updatedAt,
        isActive = isActive, country = country, client = client.toLong(), city = city)
