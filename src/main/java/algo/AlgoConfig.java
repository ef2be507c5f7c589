package algo;

public class AlgoConfig {
    public static boolean softGnssEnabled;
}
