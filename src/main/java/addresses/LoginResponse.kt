package addresses

import com.google.gson.annotations.SerializedName

/** The Wialon token login reply: the user and the session id ("eid"). */
class LoginResponse(
    val user: User,
    @SerializedName("eid") val sid: String
) {
    class User(val id: String)
}
