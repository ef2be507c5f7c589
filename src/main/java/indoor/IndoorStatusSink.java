package indoor;

public class IndoorStatusSink {
}
