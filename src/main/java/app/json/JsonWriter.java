package app.json;

public class JsonWriter {
    public Object out;
}
