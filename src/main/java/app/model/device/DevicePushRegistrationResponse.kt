/*
 * Holds one registration record that Gson reads from JSON, with value equality over all eight
 * fields. Gson matches each field by its @SerializedName key. The class has a no-argument
 * constructor, so keys missing from the JSON keep the defaults shown here: 0, an empty string or
 * null.
 */
package app.model.device

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DevicePushRegistrationResponse {

    @SerializedName("id")
    @Expose
    var id: Long = 0
        private set

    @SerializedName("name")
    @Expose
    private var name: String? = null

    @SerializedName("registration_id")
    @Expose
    private var registrationId: String = ""

    @SerializedName("device_id")
    @Expose
    private var deviceId: String = ""

    @SerializedName("active")
    @Expose
    private var active: Boolean? = null

    @SerializedName("date_created")
    @Expose
    private var dateCreated: String = ""

    @SerializedName("cloud_message_type")
    @Expose
    private var cloudMessageType: String = ""

    @SerializedName("application_id")
    @Expose
    private var applicationId: String = ""

    /**
     * Compares the same eight fields that hashCode mixes, so equal objects always hash alike. The
     * nullable name and active fields compare equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DevicePushRegistrationResponse) {
            return false
        }
        val response: DevicePushRegistrationResponse = other
        if (this.id != response.id) {
            return false
        }
        if (this.name != response.name) {
            return false
        }
        if (this.registrationId != response.registrationId) {
            return false
        }
        if (this.deviceId != response.deviceId) {
            return false
        }
        if (this.active != response.active) {
            return false
        }
        if (this.dateCreated != response.dateCreated) {
            return false
        }
        if (this.cloudMessageType != response.cloudMessageType) {
            return false
        }
        if (this.applicationId != response.applicationId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold in field order, where a null name or active adds 0. Example: id 1,
        // every string empty and both nullables null gives 31^7, which wraps in Int to 1742810335.
        return ((((((id.hashCode() * 31 + (name?.hashCode() ?: 0)) * 31 + registrationId.hashCode()) * 31 + deviceId.hashCode()) * 31 + (active?.hashCode() ?: 0)) * 31 + dateCreated.hashCode()) * 31 + cloudMessageType.hashCode()) * 31 + applicationId.hashCode()
    }

    /**
     * Labels use the JSON key names rather than the Kotlin property names, for example
     * registration_id.
     */
    override fun toString(): String {
        val idValue: Long = id
        val nameValue: String? = name
        val registrationIdValue: String = registrationId
        val deviceIdValue: String = deviceId
        val activeValue: Boolean? = active
        val dateCreatedValue: String = dateCreated
        val cloudMessageTypeValue: String = cloudMessageType
        val applicationIdValue: String = applicationId
        return ("DevicePushRegistrationResponse(id="
                + idValue
                + ", name="
                + nameValue
                + ", registration_id="
                + registrationIdValue
                + ", device_id="
                + deviceIdValue
                + ", active="
                + activeValue
                + ", date_created="
                + dateCreatedValue
                + ", cloud_message_type="
                + cloudMessageTypeValue
                + ", application_id="
                + applicationIdValue
                + ")")
    }

}
