package app.activity;

public class ActivityHelper {
}
