package geo.shape;

public class Region {
}
