package fence.data;

public abstract class PointBase {
}
