package app.json;

public class JsonGroupNode {
}
