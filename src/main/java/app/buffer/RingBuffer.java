package app.buffer;

public class RingBuffer {
}
