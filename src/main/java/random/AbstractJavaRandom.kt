/*
 * Implements RandomSource by passing each call to the java.util.Random that subclasses provide
 * through javaRandom. nextBits draws a full 32-bit int and keeps only its top bitCount bits.
 */
package random

import java.util.Random

internal abstract class AbstractJavaRandom : RandomSource {
    abstract val javaRandom: Random

    override fun nextBits(bitCount: Int): Int =
        javaRandom.nextInt().takeUpperBits(bitCount)

    override fun nextBoolean(): Boolean =
        javaRandom.nextBoolean()

    override fun nextBytes(array: ByteArray): ByteArray {
        // Fills the caller's array in place and returns that same instance.
        javaRandom.nextBytes(array)
        return array
    }

    override fun nextDouble(): Double =
        javaRandom.nextDouble()

    override fun nextFloat(): Float =
        javaRandom.nextFloat()

    override fun nextInt(): Int =
        javaRandom.nextInt()

    override fun nextLong(): Long =
        javaRandom.nextLong()

    override fun nextInt(until: Int): Int =
        javaRandom.nextInt(until)
}
