package app.reflect

import kotlin.reflect.KClassifier

/**
 * Wraps a Classifier, and serves as the element type of TypeParameter.upperBounds.
 */
interface TypeHolder {
    /**
     * Returns the type of this object.
     */
    fun getType(): KClassifier
}
