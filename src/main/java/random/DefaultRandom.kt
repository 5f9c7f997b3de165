/*
 * Each read of javaRandom returns the calling thread's own Random from a ThreadLocal.
 */
package random

import java.util.Random

internal class DefaultRandom : AbstractJavaRandom() {
    override val javaRandom: Random
        get() = randomSource.get()

    private val randomSource: ThreadLocal<Random> = RandomThreadLocal()
}
