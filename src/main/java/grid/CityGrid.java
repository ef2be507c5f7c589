package grid;

public class CityGrid {
    public int cellSize;
    public Object cells;
    public int originX;
    public int originY;
    public Object regionCode;
}
