package ui;

/**
 * A named value (label and value), sorted by label with MultiComparator(12): the decoded
 * reference fields of a heap-dump instance.
 */
public class AdvCountdownHolder {
    public final String label;
    public final Object value;

    public AdvCountdownHolder(String label, Object value) {
        this.label = label;
        this.value = value;
    }
}
