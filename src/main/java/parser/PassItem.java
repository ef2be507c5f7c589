package parser;

public class PassItem {
}
