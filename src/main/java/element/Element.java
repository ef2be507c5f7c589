package element;

public class Element {
}
