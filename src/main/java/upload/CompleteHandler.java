package upload;

/** Told when one request to a server of the region has finished. */
public interface CompleteHandler extends RegionCompleteHandler {
}
