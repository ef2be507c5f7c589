package app.json;

public class JsonValueNode {
}
