package parser;

public class ListItem {
}
