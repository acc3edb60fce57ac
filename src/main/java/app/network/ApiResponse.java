package app.network;

/**
 * The outcome of a request as the service screens read it: whether it succeeded, the server's
 * message, and the reply's data.
 */
public class ApiResponse {
    public boolean success;
    public String message;
    public Object data;
}
