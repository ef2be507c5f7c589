package gnss.algo;

public class AlgoCallback {
}
