package response;

public class ResponseListener {
}
