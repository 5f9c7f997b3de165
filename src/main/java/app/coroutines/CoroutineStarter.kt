package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.h_2
import kotlinx.coroutines.internal.A_2
import kotlinx.coroutines.internal.I_2
import kotlinx.coroutines.o0_2
import kotlinx.coroutines.u_2

object CoroutineStarter {
    /**
     * Calls [block] directly on the current thread and resumes [completion]
     * with its result or failure, unless the block suspended.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> startBlock(block: suspend () -> T, completion: Continuation<T>) {
        val probedCompletion = h_2.a(completion)
        val result = try {
            val context = completion.context
            val previousState = I_2.c(context, null)
            // The suspend lambda is invoked as a plain function taking the continuation as its
            // last argument, which lets non-suspend code start it.
            try {
                (block as Function1<Continuation<T>, Any?>).invoke(probedCompletion)
            } finally {
                // Restored in finally, so it is undone even when the block throws.
                I_2.a(context, previousState)
            }
        } catch (e: Throwable) {
            // A throw counts as completion: the failure goes to the continuation and return skips
            // the success path, so it is resumed once.
            probedCompletion.resumeWith(Result.failure(e))
            return
        }
        // COROUTINE_SUSPENDED means the block resumes the continuation itself later; resuming here
        // as well would resume it twice.
        if (result !== COROUTINE_SUSPENDED) {
            probedCompletion.resumeWith(Result.success(result as T))
        }
    }


    /**
     * Calls [block] with [receiver] directly on the current thread and resumes
     * [completion] with its result or failure, unless the block suspended.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R, T> startBlockWithValue(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        val probedCompletion = h_2.a(completion)
        val result = try {
            val context = completion.context
            val previousState = I_2.c(context, null)
            try {
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, probedCompletion)
            } finally {
                I_2.a(context, previousState)
            }
        } catch (e: Throwable) {
            probedCompletion.resumeWith(Result.failure(e))
            return
        }
        if (result !== COROUTINE_SUSPENDED) {
            probedCompletion.resumeWith(Result.success(result as T))
        }
    }

    /**
     * Calls [block] with [receiver] directly as part of [completion] and returns the
     * final state, or [COROUTINE_SUSPENDED] if it has to wait. A failed state is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> runUndispatched(completion: A_2, receiver: R, block: suspend R.() -> Any?): Any? {
        // A thrown exception is wrapped in u_2 and passed through completion.Z like a normal
        // result instead of escaping here.
        val result = try {
            (block as Function2<R, A_2, Any?>).invoke(receiver, completion)
        } catch (e: Throwable) {
            u_2(e)
        }
        when {
            result === COROUTINE_SUSPENDED -> return COROUTINE_SUSPENDED
            else -> {
                val state = completion.Z(result)
                if (state === o0_2.b) return COROUTINE_SUSPENDED
                // Failures, including exceptions caught above, are rethrown only after
                // completion.Z has taken them.
                if (state is u_2) throw state.a
                return o0_2.h(state)
            }
        }
    }
}
