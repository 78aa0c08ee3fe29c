/*
 * Persists session, device, task and server settings in one private SharedPreferences file, mostly
 * as plain strings and longs, with products, the user model and nested form ids stored as Gson
 * JSON. Several writers also push the new value elsewhere: the device id and geo token go to
 * AppSettings, and the domain name goes to the app component's base URL holder. A few values live
 * only in AppSettings, so clear() leaves them in place. Time sheet day status can be observed as a
 * Flowable that re-reads the stored value whenever that key changes.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import dg.AppSettings
import aldalia.com.aldalia.App
import aldalia.com.aldalia.data.model.entities.remote.Product

class AppPreferences(context: Context) {
    /**
     * Both fields are assigned in the init block at the end of the class, which opens the
     * preferences file by its fixed name.
     */
    private val context: Context
    private val prefs: SharedPreferences
    fun getContext(): Context {
        return context
    }

    /**
     * Reads back an empty string when nothing was saved, and the elvis turns a null return into an
     * empty string as well.
     */
    var accessToken: String
        get() = prefs.getString("access_token", "") ?: ""
        set(access_token) {
            prefs.edit().putString("access_token", access_token).apply()
        }

    /**
     * Clears the geo token held in AppSettings first, then drops every key in this file; other
     * AppSettings values and the permission store's separate file are not touched.
     */
    fun clear() {
        AppSettings.setGisToken(null)
        prefs.edit().clear().apply()
    }

    fun getDeviceId(): String? {
        return prefs.getString("device_id", "")
    }

    fun setNestedFormIds(ids: List<Long>) {
        writeNestedFormIds(ids)
    }

    fun saveProducts(products: List<Product>) {
        // Each product becomes one JSON string in a set, so products that serialize identically
        // are stored only once.
        val set: MutableSet<String> = LinkedHashSet()
        for (product in products) {
            set.add(Gson().toJson(product))
        }
        prefs.edit().putStringSet("key_products_param", set).apply()
    }

    /**
     * Reads -1 until a task id has been written; the epic and main form ids below use the same -1
     * default.
     */
    var currentTaskId: Long
        get() = prefs.getLong("current_task_id", -1L)
        set(id) {
            prefs.edit().putLong("current_task_id", id).apply()
        }
    var currentTaskCreatedAt: String
        get() = prefs.getString("KEY_CURRENT_TASK_CREATED_AT", "") ?: ""
        set(createdAt) {
            prefs.edit().putString("KEY_CURRENT_TASK_CREATED_AT", createdAt).apply()
        }
    var currentTaskName: String
        get() = prefs.getString("current_task_name", "") ?: ""
        set(name) {
            prefs.edit().putString("current_task_name", name).apply()
        }
    var currentEpicId: Long
        get() = prefs.getLong("current_epic_id", -1L)
        set(id) {
            prefs.edit().putLong("current_epic_id", id).apply()
        }
    var currentTaskMainFormId: Long
        get() = prefs.getLong("current_task_main_form_id", -1)
        set(id) {
            prefs.edit().putLong("current_task_main_form_id", id).apply()
        }

    /**
     * A null id removes the key from the file, after which getDeviceId returns the empty default;
     * AppSettings receives the same value as its IMEI.
     */
    fun saveDeviceId(deviceId: String?) {
        prefs.edit().putString("device_id", deviceId).apply()
        AppSettings.setImei(deviceId)
    }

    var deviceIdInt: Long
        get() = prefs.getLong("device_id_INT", 0)
        set(id_int) {
            prefs.edit().putLong("device_id_INT", id_int).apply()
        }

    /**
     * The base URL holder gets the new domain immediately, while the stored copy is written
     * asynchronously by apply().
     */
    fun saveDomainName(domainName: String) {
        App.appComponent.baseUrlHolder().baseUrl = domainName
        prefs.edit().putString("domain_name", domainName).apply()
    }

    var domainNameShort: String
        get() = prefs.getString("domain_name_short", "") ?: ""
        set(shortName) {
            prefs.edit().putString("domain_name_short", shortName).apply()
        }

    /** The company's address, as the callers that read it as a property name it. */
    val domainName: String
        /**
         * JvmName keeps this getter from compiling to the same JVM signature as the
         * getDomainName() function below.
         */
        @JvmName("storedDomainName") get() = getDomainName()

    /**
     * A missing key returns the empty default passed to getString.
     */
    fun getDomainName(): String {
        return prefs.getString("domain_name", "") ?: "http://"
    }

    fun saveGeoAccessToken(geoAccessToken: String) {
        prefs.edit().putString("geo_access_token", geoAccessToken).apply()
        AppSettings.setGisToken(geoAccessToken)
    }

    var clientId: String
        get() = prefs.getString("client_id", "") ?: ""
        set(client_id) {
            prefs.edit().putString("client_id", client_id).apply()
        }

    fun setClientSecret(clientSecret: String) {
        prefs.edit().putString("client_secret", clientSecret).apply()
    }

    var refreshAccessToken: String
        get() = prefs.getString("refresh_access_token", "") ?: ""
        set(refreshAccessToken) {
            prefs.edit().putString("refresh_access_token", refreshAccessToken).apply()
        }

    fun getProducts(): List<Product> {
        // A missing set gives an empty list; each entry is parsed back with a fresh Gson instance.
        val jsonProducts = prefs.getStringSet("key_products_param", null) ?: LinkedHashSet()
        val data = ArrayList<Product>()
        for (json in jsonProducts) {
            data.add(Gson().fromJson(json, Product::class.java) as Product)
        }
        return data
    }

    fun setLastStartDate(str: String) {
        prefs.edit().putString("last_start_date", str).apply()
    }

    fun setLastEndDate(str: String) {
        prefs.edit().putString("last_end_date", str).apply()
    }

    fun setTimeSheetDayStatus(status: Int) {
        prefs.edit().putInt("time_sheet_day_status", status).apply()
    }

    /**
     * Returns 4 when no status has been written.
     */
    fun getTimeSheetDayStatus(): Int {
        return prefs.getInt("time_sheet_day_status", 4)
    }

    /**
     * Each call builds its own listener and emitter slot; the listener is registered when a
     * subscriber arrives and removed again on cancel.
     */
    fun observeTimeSheetDayStatus(): Flowable<Int> {
        var emitters: FlowableEmitter<Int>? = null
        val listener =
            SharedPreferences.OnSharedPreferenceChangeListener { preferences: SharedPreferences?, key: String? ->
                if (key == "time_sheet_day_status") {
                    // Emits only after the key changes, never an initial value, and re-reads the
                    // stored int rather than using the listener's arguments.
                    emitters?.onNext(getTimeSheetDayStatus())
                }
            }
        // DROP discards changes that arrive while the subscriber has no outstanding request.
        return Flowable.create({ emitter: FlowableEmitter<Int> ->
            emitters = emitter
            prefs.registerOnSharedPreferenceChangeListener(listener)
        }, BackpressureStrategy.DROP)
            .doOnCancel({ prefs.unregisterOnSharedPreferenceChangeListener(listener) })
    }

    var userModel: app.form.model.User
        get() = loadUserModel()
        set(userModel) {
            writeUserModel(userModel)
        }

    private fun loadUserModel(): app.form.model.User {
        return Gson().fromJson<app.form.model.User>(
            prefs.getString("stuff_user_model", ""),
            app.form.model.User::class.java
        )
    }

    private fun writeUserModel(userModel: app.form.model.User) {
        prefs.edit().putString("stuff_user_model", Gson().toJson(userModel)).apply()
    }

    /**
     * The list is saved as one JSON array string, for example listOf(3L, 7L) becomes "[3,7]".
     */
    private fun writeNestedFormIds(ids: List<Long>) {
        prefs.edit().putString("current_task_nested_forms_ids", Gson().toJson(ids)).apply()
    }

    /**
     * Goes to AppSettings rather than this file, like the settings writers below, so clear() does
     * not remove it.
     */
    fun saveServerTime(serverTime: Int) {
        AppSettings.putInt("server_time", serverTime)
    }

    fun saveSettingsItem(json: String) {
        AppSettings.putString("settings_item", json)
    }

    val settingsItem: String
        get() = AppSettings.getString("settings_item", "")

    fun saveAllSettings(json: String) {
        AppSettings.putString("key_all_settings", json)
    }

    /**
     * Opens the private preferences file once; every accessor above shares this instance.
     */
    init {
        prefs = context.getSharedPreferences("aldalia.com.aldalia.data.data.prefs", Context.MODE_PRIVATE)
        this.context = context
    }
}
