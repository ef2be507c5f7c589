package stats;

public class Stats {
}
