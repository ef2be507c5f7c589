package crypto;

public class CryptoHelper {
}
