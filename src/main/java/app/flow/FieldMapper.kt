package app.flow

import ui.AdvCountdownHolder

/**
 * Takes a decoded field to its value.
 */
object FieldMapper : (AdvCountdownHolder) -> Any? {
    override fun invoke(field: AdvCountdownHolder): Any? = field.value
}
