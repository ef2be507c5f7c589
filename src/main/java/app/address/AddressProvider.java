package app.address;

public class AddressProvider {
    public Object context;
}
