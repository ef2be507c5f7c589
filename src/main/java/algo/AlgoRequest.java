package algo;

public class AlgoRequest {
}
