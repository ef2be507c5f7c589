package app.resolution;

public class Resolution {
}
