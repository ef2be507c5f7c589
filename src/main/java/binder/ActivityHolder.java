package binder;

public class ActivityHolder {
}
