package app.map;

public class AppKeyProvider {
}
