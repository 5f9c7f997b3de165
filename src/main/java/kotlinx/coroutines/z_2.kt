/*
 * Helpers for merging coroutine contexts and for finding a C0_2 frame among a continuation's
 * callers. d and e merge a second context into a first, either by plain plus or by the rebuilding
 * path in a. After that, e adds O_2.a() when the result has no ContinuationInterceptor. g uses f
 * to walk the caller frames, and acts only when the context holds the D0_2.a key.
 */
@file:JvmName("z_2")

package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

// Rebuilds the left context element by element when either side carries the flag, then adds the right one.
private fun a(left: CoroutineContext, right: CoroutineContext, info: Boolean): CoroutineContext {
    var leftContext = left
    val leftHasFlag: Boolean = c(leftContext)
    val rightHasFlag: Boolean = c(right)
    return when {
        // The plain plus lets an element of right replace any element of left that has the same
        // key.
        !leftHasFlag && !rightHasFlag -> {
            leftContext.plus(right)
        }
        else -> {
            var leftover: CoroutineContext = right
            val folded: CoroutineContext = leftContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, elt -> result.plus(elt) }
            if (rightHasFlag) leftover = leftover.fold<CoroutineContext>(EmptyCoroutineContext) { result, elt -> result.plus(elt) }
            folded.plus(leftover)
        }
    }
}

// The fold keeps its initial value, so this yields false.
private fun c(context: CoroutineContext): Boolean {
    return context.fold(false) { value: Boolean, _: CoroutineContext.Element -> value }
}

/**
 * Always returns null, whatever the receiver holds.
 */
internal fun CoroutineContext.b(): String? {
    return null
}

/**
 * The flag is checked on the argument only, and a is called with info false.
 */
internal fun CoroutineContext.d(context: CoroutineContext): CoroutineContext {
    val hasFlag: Boolean = c(context)
    return if (!hasFlag) this.plus(context) else a(this, context, false)
}

internal fun D_2.e(context: CoroutineContext): CoroutineContext {
    val combined: CoroutineContext = a(f(), context, true)
    // A reference check, not equality. An interceptor already in the combined context is kept, and
    // O_2.a() is added only when none is present.
    return if (combined !== O_2.a()) {
        if (combined.get(ContinuationInterceptor) != null) combined else combined.plus(O_2.a())
    } else {
        combined
    }
}

// Walks up the caller frames until a C0_2 frame is found; stops at an L_2 frame or the top.
internal fun CoroutineStackFrame.f(): C0_2? {
    // The receiver is tested for L_2 but never returned as C0_2, because the C0_2 check runs only
    // after stepping to a caller.
    var it: CoroutineStackFrame? = this
    do {
        if (it is L_2) {
            return null
        }

        it = it!!.callerFrame
        if (it == null) {
            return null
        }
    } while (!(it is C0_2));

    return it as C0_2
}

internal fun Continuation<*>.g(context: CoroutineContext, result: Any?): C0_2? {
    // Continuations that are not stack frames, and contexts without the D0_2.a key, give null.
    // Otherwise the frame found by f receives C0 with the context and result, and that frame is
    // returned.
    return if (this !is CoroutineStackFrame) null else if (context.get(D0_2.a) != null) {
        val frame = this as CoroutineStackFrame
        val undispatched: C0_2? = frame.f()
        undispatched?.C0(context, result)
        undispatched
    } else {
        null
    }
}
