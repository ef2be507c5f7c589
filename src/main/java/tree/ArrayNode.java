package tree;

public class ArrayNode {
}
