package locutil;

public class LocationFlags {
}
