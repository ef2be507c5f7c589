package app.flow;

public class DecodeState {
}
