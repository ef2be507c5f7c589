package cell;

/**
 * A WCDMA cell seen earlier: location area code and cell id.
 */
public class WcdmaHistory extends CellHistory {
}
