package random

internal fun emptyRangeMessage(
    from: Any,
    until: Any
): String =
    "Random range is empty: [$from, $until)."

/**
 * Ranges are half-open, so equal bounds count as empty. A NaN bound also fails, because
 * comparisons with NaN are false.
 */
internal fun checkDoubleRange(from: Double, until: Double) {
    require(until > from) { emptyRangeMessage(from, until) }
}

internal fun checkIntRange(from: Int, until: Int) {
    require(until > from) { emptyRangeMessage(from, until) }
}

internal fun checkLongRange(from: Long, until: Long) {
    require(until > from) { emptyRangeMessage(from, until) }
}

// Returns 31 minus the number of leading zeros of a 32-bit value
internal fun Int.floorLog2() =
    31 - countLeadingZeroBits()

// Returns the upper bitCount bits of this value, or 0 when bitCount is 0
internal fun Int.takeUpperBits(bitCount: Int): Int =
    this.ushr(32 - bitCount) and (-bitCount).shr(31)
