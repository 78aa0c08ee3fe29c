/*
 * Starts coroutines so that their first step goes through the context's interceptor with
 * cancellable resumption. It handles three inputs: an existing Unit continuation, a plain suspend
 * block, or a suspend block with a receiver. Any exception thrown while creating, intercepting or
 * dispatching is passed as a failure to the completion and then rethrown to the caller.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

internal object CoroutineStarter {

    /**
     * Declared Nothing so each catch branch ends here: completion is failed first, then the same
     * exception reaches the caller.
     */
    private fun <T> resumeWithException(cont: Continuation<T>, e: Throwable): Nothing {
        cont.resumeWith(Result.failure(e))
        throw e
    }

    fun startCoroutineCancellableUnit(cont: Continuation<Unit>, completion: Continuation<*>) {
        try {
            val d = cont.intercepted()
            d.resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            // The failure goes to completion, not to cont, so whoever awaits completion sees it.
            resumeWithException(completion, e)
        }
    }


    fun <T> startCoroutineCancellable(block: suspend () -> T, completion: Continuation<T>) {
        try {
            val d = block.createCoroutineUnintercepted(completion).intercepted()
            d.resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }

    fun <R, T> startCoroutineCancellableWithReceiver(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
    ) {
        try {
            val d = block.createCoroutineUnintercepted(receiver, completion).intercepted()
            // onCancellation is handed on to resumeCancellableWith; the default null adds no
            // handler.
            d.resumeCancellableWith(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }
}
