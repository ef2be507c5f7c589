package app.collection.upload;

/** Sends the collected records; stop ends sending. */
public class Uploader {
    public volatile boolean running;

    public void stop() {
        running = false;
    }
}
