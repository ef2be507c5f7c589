package app.modules;

public class ModuleRegistry {
}
