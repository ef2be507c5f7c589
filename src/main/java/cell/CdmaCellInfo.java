package cell;

public class CdmaCellInfo {
}
