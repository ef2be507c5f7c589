package app.crypto;

public class CryptoUtil {
}
