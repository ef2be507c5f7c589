package handler;

public class ResultHandler {
}
