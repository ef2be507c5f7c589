package gnssbean;

public class RgmData {
}
