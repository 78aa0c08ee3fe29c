package app.reflect

interface Property<T> : Container, Classifier {
    /**
     * Accessor names come back as strings, and isInstance accepts null values.
     */
    fun getGetterName() : String
    fun getSetterName() : String
    fun isInstance(value: Any?): Boolean
}
