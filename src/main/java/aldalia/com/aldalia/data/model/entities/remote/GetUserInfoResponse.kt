/*
 * Holds the user info reply that Gson fills from JSON: profile, phone number, pk, email and a
 * permissions array, with ErrorModel as the base type. Because permissions is an array, toString,
 * equals and hashCode are written by hand instead of relying on the data-class versions.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Arrays

data class GetUserInfoResponse(
        @SerializedName("profile")
        @Expose
        val profileResponse : ProfileResponse? = null,

        @SerializedName("phone_number")
        @Expose
        val phoneNumber: String? = null,


        @SerializedName("pk")
        @Expose
        val pk: String = "",

        @SerializedName("email")
        @Expose
        val email: String? = null,

        @SerializedName("permissions")
        @Expose
        val permissions: Array<String>?
) : ErrorModel() {
    /**
     * Arrays.toString prints the permission entries themselves rather than the array's identity.
     */
    override fun toString(): String {
        return "GetUserInfoResponse(profileResponse=$profileResponse, phoneNumber=$phoneNumber, pk=$pk, email=$email, permissions=${Arrays.toString(permissions)})"
    }

    /**
     * Compares profile, phone number, pk and email only; permissions takes no part, so two replies
     * that differ only in permissions count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetUserInfoResponse

        if (profileResponse != other.profileResponse) return false
        if (phoneNumber != other.phoneNumber) return false
        if (pk != other.pk) return false
        if (email != other.email) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects get equal hashes; each
     * null field adds 0, and pk is never null.
     */
    override fun hashCode(): Int {
        var result = profileResponse?.hashCode() ?: 0
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + pk.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }
}
