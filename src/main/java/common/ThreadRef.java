package common;

public class ThreadRef {
    public Object refCount;
}
