package path;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The command letters of the SVG-style path strings MultiHolder parses (the letters its tokenizer
 * splits on), upper case absolute and lower case relative.
 */
public final class PathCommands {
    public static final Set<String> COMMANDS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "M", "L", "H", "V", "C", "S", "Q", "T", "R", "A", "Z",
            "m", "l", "h", "v", "c", "s", "q", "t", "r", "a", "z")));

    private PathCommands() {
    }
}
