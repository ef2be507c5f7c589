package app.init;

public class LooperInitializer {
}
