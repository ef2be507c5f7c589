package app.codec;

import kotlin.sequences.Sequence;
import parser.JsonNode;

/** Gives the objects a heap-dump node refers to. */
public interface CodecListener {
    Sequence transformNode(JsonNode node);
}
