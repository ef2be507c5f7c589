package geo;

public class LocationCopier {
}
