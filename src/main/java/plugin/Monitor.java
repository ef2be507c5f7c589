package plugin;

/**
 * One monitoring component the app can start: getName names it (a MonitorType), start brings it
 * up with the app's monitoring settings.
 */
public interface Monitor {
    void start(ModuleConfig config);

    String getName();
}
