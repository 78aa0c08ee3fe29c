/*
 * Runs a suspend block's first step directly on the calling thread, without dispatching. The two
 * start functions set the completion context's thread-local elements only for that synchronous
 * run. They then resume completion with the returned value or thrown exception; if the block
 * suspended, the coroutine resumes completion itself later. startUndispatchedOrReturn instead
 * finishes a ScopeCoroutine and returns its outcome.
 */
package coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

internal object UndispatchedStarter {
    fun <T> startCoroutineUndispatched(block: suspend () -> T, completion: Continuation<T>) {
        // Every later resume goes to the continuation returned here rather than to completion
        // itself.
        val actualCompletion = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            val oldValue = updateThreadContext(context, null)
            try {
                block.startCoroutineUninterceptedOrReturn(actualCompletion)
            } finally {
                // Restored in finally, so the thread's previous context comes back even when the
                // block throws.
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            actualCompletion.resumeWith(Result.failure(e))
            // Returning here keeps the success branch below from resuming completion a second
            // time.
            return
        }
        // COROUTINE_SUSPENDED means the block will resume completion itself, so resuming here as
        // well would resume it twice.
        if (result !== COROUTINE_SUSPENDED) {
            actualCompletion.resumeWith(Result.success(result as T))
        }
    }

    fun <R, T> startCoroutineUndispatchedWithReceiver(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        val actualCompletion = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            val oldValue = updateThreadContext(context, null)
            try {
                block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            actualCompletion.resumeWith(Result.failure(e))
            return
        }
        if (result !== COROUTINE_SUSPENDED) {
            actualCompletion.resumeWith(Result.success(result as T))
        }
    }

    internal fun <T, R> startUndispatchedOrReturn(
        scope: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, scope)
        } catch (e: Throwable) {
            // Wrapping the exception lets it pass through makeCompletingOnce like a normal result.
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = scope.makeCompletingOnce(result)
        // Children still running means the scope is not done, so the caller suspends and the
        // result comes later.
        if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        // A failed scope is rethrown to the caller rather than returned as a value.
        if (state is CompletedExceptionally) throw state.cause
        return unboxState(state)
    }
}
