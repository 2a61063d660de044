package httpclient;

/**
 * One HTTP call.
 */
public interface Call {
}
