package app.flow;

public class StatsUtil {
}
