package app.map;

/**
 * The address configuration the client hands its service while a listener wants addresses (one per
 * process): network fixes are then resolved to addresses.
 */
public final class AddressConfig {
    private static final AddressConfig instance = new AddressConfig();

    private AddressConfig() {
    }

    public static AddressConfig getInstance() {
        return instance;
    }
}
