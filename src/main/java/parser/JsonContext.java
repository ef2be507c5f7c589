package parser;

public class JsonContext {
}
