package tree;

public class NodeSource {
}
