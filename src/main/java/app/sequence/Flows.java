package app.sequence;

public class Flows {
}
