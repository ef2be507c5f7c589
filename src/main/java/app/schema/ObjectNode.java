package app.schema;

public class ObjectNode {
}
