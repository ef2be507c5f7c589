package cell;

/**
 * A cell seen earlier (GSM form: area code and cell id), with its age in seconds.
 */
public class CellHistory {
    public int areaCode;
    public int cellId;
    public short age;
}
