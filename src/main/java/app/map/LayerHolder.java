package app.map;

public class LayerHolder {
    public Object current;
}
