package select;

public class ServerSelector {
}
