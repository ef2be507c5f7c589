package fence;

public abstract class FenceBase {
}
