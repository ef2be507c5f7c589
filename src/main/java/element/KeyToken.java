package element;

public class KeyToken {
}
