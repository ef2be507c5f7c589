package app.kit;

/** Describes the entry it stands for. */
public interface RequestInfoProvider {
    RequestInfo buildRequestInfo();
}
