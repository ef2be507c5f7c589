package app.leak.pattern

import java.util.function.Predicate

/** A leak rule condition that holds on every build. */
object AlwaysApplies : Predicate<Any?> {
    override fun test(t: Any?): Boolean = true
}
