package app.state;

/** Something whose shown state is rebuilt on refresh. */
public interface StateController {
    void refresh();
}
