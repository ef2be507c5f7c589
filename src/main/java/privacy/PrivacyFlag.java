package privacy;

public class PrivacyFlag {
    public boolean value;
}
