package app.module;

public class ModuleRegistry {
}
