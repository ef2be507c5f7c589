package app.map;

public class MapLayerItem {
}
