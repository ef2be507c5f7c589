package compat

/**
 * Attaches [exception] to this throwable as suppressed; a throwable is never attached to itself.
 */
fun Throwable.addSuppressedCompat(exception: Throwable) {
    if (this !== exception) {
        addSuppressed(exception)
    }
}
