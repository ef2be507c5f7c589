package parser;

public class Table {
}
