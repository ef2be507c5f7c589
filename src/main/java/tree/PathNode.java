package tree;

public class PathNode {
}
