package app.gnss.algo;

public class Gnss3dmaProcessor {
}
