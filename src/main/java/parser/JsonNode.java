package parser;

import java.util.HashSet;
import java.util.Set;

/**
 * An object of a heap dump. Instances of the classes named in excludedNames are not decoded.
 */
public abstract class JsonNode {
    public static final Set<String> excludedNames = new HashSet<>();
}
