package app.map;

public class GlRenderer {
}
