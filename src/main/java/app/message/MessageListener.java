package app.message;

/** Marks an object that receives request results for the message stack. */
public interface MessageListener {
}
