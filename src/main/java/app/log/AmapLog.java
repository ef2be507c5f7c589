package app.log;

public class AmapLog {
}
