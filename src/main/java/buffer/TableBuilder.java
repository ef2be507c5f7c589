package buffer;

public class TableBuilder {
}
