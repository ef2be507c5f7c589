package extension;

public class ExtLocation {
}
