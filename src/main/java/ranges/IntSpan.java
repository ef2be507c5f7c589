package ranges;

public class IntSpan {
}
