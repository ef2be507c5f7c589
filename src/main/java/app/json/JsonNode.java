package app.json;

public class JsonNode {
}
