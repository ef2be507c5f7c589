package tree;

public class NodeKind {
}
