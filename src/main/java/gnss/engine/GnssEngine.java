package gnss.engine;

public class GnssEngine {
}
