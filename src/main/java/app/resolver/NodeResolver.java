package app.resolver;

import kotlin.sequences.Sequence;
import parser.JsonNode;

/**
 * Gives the objects a heap-dump object refers to.
 */
public interface NodeResolver {
    Sequence resolve(JsonNode node);
}
