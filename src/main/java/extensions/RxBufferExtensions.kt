/*
 * Runs an action on batches of list items while a shared buffer holds the keys, made by a
 * transform, of items whose action has not yet completed. Each emitted list drops items whose key
 * is already in the buffer, and an empty remainder ends without calling the action. Otherwise the
 * remainder's keys are added, the action runs, and its completion removes those keys. For example,
 * buffer [1] with keys [1,2] runs the action on item 2 only; the buffer becomes [1,2] and then [1]
 * again. A failing action leaves its keys in the buffer, so those items keep being skipped.
 */
package extensions

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single

/**
 * predicate is evaluated once, when this function is called, not at subscription.
 */
fun Completable.andThenIf(predicate: () -> Boolean, source: Completable): Completable {
    return if (predicate()) {
        andThen(source)
    } else {
        andThen(Completable.complete())
    }
}

fun <T, Z> Single<List<T>>.syncBufferWithMaybe(
    buffer: MutableList<Z>,
    transformObject: (T) -> Z,
    action: (List<T>) -> Completable
): Completable {
    return this.map { filterNewItemsMaybe(buffer, transformObject, it) }
        .filter { hasNewItems(it) }
        .doOnSuccess { addTransformedItemsMaybe(buffer, transformObject, it) }
        .flatMapCompletable { runActionAndRemove(action, buffer, transformObject, it) }
}

fun <T, Z> Flowable<List<T>>.syncBufferWithSingle(
    buffer: MutableList<Z>,
    objectTransformer: (T) -> Z,
    action: (List<T>) -> Completable
): Completable {
    // flatMapCompletable subscribes to each emission's action without waiting for earlier ones, so
    // actions may overlap. The buffer stops a later emission from repeating items that are still
    // in progress.
    return this.map { filterNewItems(buffer, objectTransformer, it) }
        .filter { hasNewItemsSingle(it) }
        .doOnNext { addTransformedItems(buffer, objectTransformer, it) }
        .flatMapCompletable { runActionAndRemoveSingle(action, buffer, objectTransformer, it) }
}

/**
 * A match is decided by equality of the transformed keys, and contains scans the whole buffer for
 * each item.
 */
private fun <T, Z> filterNewItemsMaybe(buffer: List<Z>, transformObject: (T) -> Z, list: List<T>) =
    list.filter { !buffer.contains(transformObject(it)) }

private fun <T, Z> filterNewItems(buffer: List<Z>, objectTransformer: (T) -> Z, list: List<T>) =
    list.filter { !buffer.contains(objectTransformer(it)) }

private fun <T, Z> addTransformedItemsMaybe(buffer: MutableList<Z>, transformObject: (T) -> Z, filteredList: List<T>) {
    buffer.addAll(filteredList.map(transformObject))
}

private fun <T, Z> addTransformedItems(buffer: MutableList<Z>, objectTransformer: (T) -> Z, filteredList: List<T>) {
    buffer.addAll(filteredList.map(objectTransformer))
}

/**
 * removeAll drops every occurrence of each key.
 */
private fun <T, Z> removeTransformedItems(buffer: MutableList<Z>, filteredList: List<T>, objectTransformer: (T) -> Z) {
    buffer.removeAll(filteredList.map(objectTransformer))
}

private fun <T, Z> removeTransformedItemsSingle(buffer: MutableList<Z>, filteredList: List<T>, objectTransformer: (T) -> Z) {
    buffer.removeAll(filteredList.map(objectTransformer))
}

private fun <T, Z> runActionAndRemove(
    action: (List<T>) -> Completable,
    buffer: MutableList<Z>,
    objectTransformer: (T) -> Z,
    filteredList: List<T>
): Completable {
    return action(filteredList)
        .doOnComplete { removeTransformedItems(buffer, filteredList, objectTransformer) }
}

private fun <T, Z> runActionAndRemoveSingle(
    action: (List<T>) -> Completable,
    buffer: MutableList<Z>,
    objectTransformer: (T) -> Z,
    filteredList: List<T>
): Completable {
    return action(filteredList)
        .doOnComplete { removeTransformedItemsSingle(buffer, filteredList, objectTransformer) }
}

private fun hasNewItems(filteredList: List<*>) = filteredList.isNotEmpty()

private fun hasNewItemsSingle(filteredList: List<*>) = filteredList.isNotEmpty()

/**
 * The Maybe form, called with the source first: the same filtering and buffer keys as the Single
 * form.
 */
fun <T, Z> syncBufferWithMaybe(
    source: Maybe<List<T>>,
    buffer: MutableList<Z>,
    transformObject: (T) -> Z,
    action: (List<T>) -> Completable
): Completable {
    // An empty source completes without running the action, the same as an empty remainder.
    return source.map { filterNewItemsMaybe(buffer, transformObject, it) }
        .filter { hasNewItems(it) }
        .doOnSuccess { addTransformedItemsMaybe(buffer, transformObject, it) }
        .flatMapCompletable { runActionAndRemove(action, buffer, transformObject, it) }
}

/**
 * A Maybe emits at most once, so mapping in order is its flatMap.
 */
fun <T, R> Maybe<T>.concatMap(mapper: (T) -> MaybeSource<R>): Maybe<R> = flatMap(mapper)
