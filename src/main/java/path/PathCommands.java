package path;

public class PathCommands {
}
