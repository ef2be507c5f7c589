package gnss.algo;

public class GnssListener {
}
