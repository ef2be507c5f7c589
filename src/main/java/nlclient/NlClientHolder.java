package nlclient;

public class NlClientHolder {
    public NlClient client;
}
