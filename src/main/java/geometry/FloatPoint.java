package geometry;

public class FloatPoint {
}
