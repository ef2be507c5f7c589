package region;

public class CityInfo {
}
