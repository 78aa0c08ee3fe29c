/*
 * A settings entry with optional pk, category and version, compared by all three.
 */
package app.form.model

class SettingsItemModel(private val pk: Int? = null, private val category: Int? = null, private val version: Int? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsItemModel) return false

        if (pk != other.pk) return false
        if (category != other.category) return false
        if (version != other.version) return false

        return true
    }

    /**
     * A null field counts as 0, so SettingsItemModel() hashes to 0, while pk 1 alone gives
     * (1*31+0)*31+0 = 961.
     */
    override fun hashCode(): Int {
        var result = pk?.hashCode() ?: 0
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SettingsItemModel(pk=$pk, category=$category, version=$version)"
    }
}
