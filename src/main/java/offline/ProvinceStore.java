package offline;

public class ProvinceStore {
}
