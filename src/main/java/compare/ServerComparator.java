package compare;

public class ServerComparator {
}
