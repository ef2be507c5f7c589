package zone;

public class RegionInfo {
}
