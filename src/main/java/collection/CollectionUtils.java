package collection;

public class CollectionUtils {
}
