package element;

public class ElementReader {
}
