package app.schema;

public class ListItem {
}
