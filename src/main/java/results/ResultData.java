package results;

/**
 * Data a synchronous remote-debug request produced.
 */
public class ResultData {
}
