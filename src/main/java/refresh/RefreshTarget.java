package refresh;

/** Something that reloads its content when asked. */
public interface RefreshTarget {
    void refresh();
}
