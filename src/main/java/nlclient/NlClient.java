package nlclient;

public class NlClient {
}
