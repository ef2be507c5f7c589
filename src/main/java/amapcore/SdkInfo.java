package amapcore;

/**
 * Name and version of the SDK whose privacy state is recorded.
 */
public final class SdkInfo {
    public final String sdkName;
    public final String version;

    public SdkInfo(String sdkName, String version) {
        this.sdkName = sdkName;
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
