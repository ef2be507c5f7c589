package app.json;

public class JsonName {
}
