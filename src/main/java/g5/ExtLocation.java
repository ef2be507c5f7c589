package g5;

public class ExtLocation {
}
