package app.resolution;

public enum EmptyResolution {
}
