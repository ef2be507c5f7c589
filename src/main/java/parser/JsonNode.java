package parser;

public class JsonNode {
}
