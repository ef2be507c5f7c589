package result;

public class Result {
}
