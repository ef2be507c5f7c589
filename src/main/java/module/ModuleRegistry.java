package module;

public class ModuleRegistry {
}
