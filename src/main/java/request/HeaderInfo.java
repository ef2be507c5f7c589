package request;

public class HeaderInfo {
}
