package timing;

/**
 * The source of the current time for the metered streams.
 */
public interface Clock {

    /**
     * The current time in milliseconds.
     */
    long now();
}
