package app.flow

import parser.JsonNode

/**
 * Decodes one heap-dump object into the values it refers to.
 */
interface FlowProcessor {
    fun decode(node: JsonNode): Sequence<Any?>
}
