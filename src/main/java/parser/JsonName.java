package parser;

public class JsonName {
}
