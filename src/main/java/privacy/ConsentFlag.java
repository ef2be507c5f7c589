package privacy;

public class ConsentFlag {
    public boolean value;
}
