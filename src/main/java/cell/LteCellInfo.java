package cell;

public class LteCellInfo {
}
