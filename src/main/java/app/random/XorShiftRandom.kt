/*
 * Produces pseudo-random bits for kotlin.random.Random from five 32-bit state words plus an
 * additive counter. nextBits draws from nextState, which shifts the words along and mixes in a new
 * last word. readResolve rejects deserialized instances whose five words are all zero; the counter
 * is not part of that check.
 */
package app.random

import java.io.InvalidObjectException
import java.io.Serializable
import kotlin.random.Random as RandomBase

internal class XorShiftRandom : RandomBase(), Serializable {
    companion object {
        private const val serialVersionUID = 0L
    }
    var state0 = 0
    var state1 = 0
    var state2 = 0
    var state3 = 0
    var state4 = 0
    var weylCounter = 0

    /**
     * During deserialization, if the state is ever all-zero, then
     * throw an [InvalidObjectException].
     */
    private fun readResolve(): Any {
        try {
            checkNonZeroState()
        } catch (e: Throwable) {
            throw InvalidObjectException(e.message).apply { initCause(e) }
        }

        return this
    }

    /**
     * Moves each word down one slot, derives the new state4 from the old state0 and state4,
     * advances weylCounter by a fixed step that wraps on Int overflow, and returns their sum.
     */
    fun nextState(): Int =
        (state0 xor (state0 ushr 2)).let { t ->
            state0 = state1
            state1 = state2
            state2 = state3
            state3 = state4
            state4 = t xor (t shl 1) xor state4 xor (state4 shl 4)
            weylCounter += 362437
            state4 + weylCounter
        }

    fun checkNonZeroState() {
        require((state0 or state1 or state2 or state3 or state4) != 0) { "Initial state must have at least one non-zero element." }
    }

    /**
     * Keeps the top bitCount bits of the next output. The mask is all ones for bitCount 1 to 32
     * but zero for 0, because ushr 32 shifts by 0 on Int, so nextBits(0) returns 0.
     */
    override fun nextBits(bitCount: Int): Int =
        (nextState() ushr (32 - bitCount)) and (-bitCount shr 31)
}
