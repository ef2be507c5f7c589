package render;

/** Slots for reusable objects; its size is fixed when elements is set. */
public class ObjectPool {
    public Object[] elements;
}
