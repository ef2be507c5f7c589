package app.upload;

public interface TaskListener {
}
