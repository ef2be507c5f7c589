package cell;

public class GsmCellInfo {
}
