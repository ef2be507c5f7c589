package protolite;

/**
 * The parser a message class hands out (GET_PARSER); parsing itself goes through the class's
 * Schema.
 */
public final class Parser {
}
