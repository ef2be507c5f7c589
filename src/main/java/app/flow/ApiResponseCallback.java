package app.flow;

public class ApiResponseCallback {
}
