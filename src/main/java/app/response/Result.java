package app.response;

public class Result {
}
