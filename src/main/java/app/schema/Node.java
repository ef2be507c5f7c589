package app.schema;

public class Node {
}
