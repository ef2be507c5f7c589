package app.json;

public class JsonEmptyNode {
}
