package app.rx

import extensions.andThenIf as andThenIfInExtensions
import io.reactivex.Completable

/** The conditional chaining of extensions/RxBufferExtensions.kt, under the package some presenters import it from. */
fun Completable.andThenIf(predicate: () -> Boolean, source: Completable): Completable =
    andThenIfInExtensions(predicate, source)
