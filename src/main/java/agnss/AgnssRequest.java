package agnss;

public class AgnssRequest {
}
