package app.collect;

public class DataCollector {
}
