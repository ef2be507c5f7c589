package agnss;

public class AgnssConfig {
}
