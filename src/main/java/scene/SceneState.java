package scene;

public class SceneState {
    public static Object locScene;
}
