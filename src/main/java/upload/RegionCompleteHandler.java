package upload;

public class RegionCompleteHandler {
}
