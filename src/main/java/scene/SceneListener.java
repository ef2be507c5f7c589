package scene;

public interface SceneListener {
}
