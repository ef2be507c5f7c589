package cell;

/**
 * An LTE cell seen earlier: tracking area code and cell id.
 */
public class LteHistory extends CellHistory {
}
