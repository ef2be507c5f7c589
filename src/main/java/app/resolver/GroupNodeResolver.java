package app.resolver;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import parser.JsonNode;

/**
 * The references of a class object of a heap dump. Static field values are not kept in the parsed
 * classes, so a class object refers to nothing here.
 */
public class GroupNodeResolver implements NodeResolver {
    @Override
    public Sequence resolve(JsonNode node) {
        return SequencesKt.emptySequence();
    }
}
