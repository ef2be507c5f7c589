/*
 * Serves RandomSource's random by reading randomHolder afresh on every access.
 */
package app.random

import java.util.Random

internal class ThreadLocalRandomSource : RandomSource() {

    val randomHolder = RandomThreadLocal(0)

    override val random: Random
        get() = randomHolder.get()
}
