package parser;

/**
 * A primitive array of a heap dump: it refers to no other object.
 */
public class JsonEmptyNode extends JsonNode {
}
