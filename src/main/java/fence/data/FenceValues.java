package fence.data;

public class FenceValues {
}
