/*
 * Translates between result-type strings and LocalInputType in both directions, treating SIGNATURE
 * as the fallback.
 */
package mapper

import app.db.entity.LocalInputType

class ResultTypeMapper : Mapper<String, LocalInputType> {
    /**
     * Matching is exact and case-sensitive, so "text", an empty string or any unknown value
     * becomes SIGNATURE.
     */
    override fun transform(entity: String): LocalInputType {
        return when (entity) {
            "TEXT" -> LocalInputType.TEXT
            "AUDIO" -> LocalInputType.AUDIO
            "PHOTO" -> LocalInputType.PHOTO
            else -> LocalInputType.SIGNATURE
        }
    }

    /**
     * For the four types, transform(toName(x)) returns x; any other constant is named "SIGNATURE".
     */
    fun toName(type: LocalInputType): String {
        return when (type) {
            LocalInputType.TEXT -> "TEXT"
            LocalInputType.AUDIO -> "AUDIO"
            LocalInputType.PHOTO -> "PHOTO"
            else -> "SIGNATURE"
        }
    }

}
