package container;

import java.util.List;

/** A shared holder of a mutable item list. */
public class ListContainer {
    public List items;
}
