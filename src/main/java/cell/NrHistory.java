package cell;

/**
 * A 5G NR cell seen earlier.
 */
public class NrHistory {
    public short age;
    public int tac;
    public long nci;
}
