package streams;

/**
 * A handle on a stream of items.
 */
public interface StreamHandle
{
}
