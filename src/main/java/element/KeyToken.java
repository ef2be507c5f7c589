package element;

/**
 * The name token of an object member.
 */
public interface KeyToken {
    String text();
}
