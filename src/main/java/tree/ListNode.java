package tree;

public class ListNode {
}
