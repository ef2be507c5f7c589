package registry;

public class ModuleRegistry {
}
