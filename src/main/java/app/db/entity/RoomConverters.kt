package app.db.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The list columns (report_forms, contacts, assets, properties, point, possibleAssignees) hold JSON
 * arrays, as the '[]' default of tasks.contacts (MIGRATION_5_6) shows.
 */
class RoomConverters {
    private val gson = Gson()

    @TypeConverter
    fun fromLongList(value: List<Long>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toLongList(value: String?): List<Long>? = value?.let { gson.fromJson(it, object : TypeToken<List<Long>>() {}.type) }

    @TypeConverter
    fun fromStringList(value: List<String>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toStringList(value: String?): List<String>? = value?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun fromDoubleList(value: List<Double>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toDoubleList(value: String?): List<Double>? = value?.let { gson.fromJson(it, object : TypeToken<List<Double>>() {}.type) }
}
