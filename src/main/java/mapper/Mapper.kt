/*
 * Defines a one-way conversion between two types, plus a helper that maps a list element by
 * element into a new list in input order.
 */
package mapper

interface Mapper<Impl, R> {
    fun transform(entity: Impl): R

    object ListMapping {
        fun <I, R> transformAll(mapper: Mapper<I, R>, entities: List<I>): List<R> {
            val ui = mutableListOf<R>()
            entities.forEach {
                ui.add(mapper.transform(it))
            }
            return ui
        }
    }
}
