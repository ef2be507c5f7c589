package holder;

/** Holds the provider a posted task works on. */
public class ProviderHolder {
    public final Object provider;

    public ProviderHolder(Object provider) {
        this.provider = provider;
    }
}
