package app.schema;

public class JsonNode {
}
