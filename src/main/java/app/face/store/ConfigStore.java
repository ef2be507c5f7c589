package app.face.store;

public class ConfigStore {
    public static Object instance;
}
