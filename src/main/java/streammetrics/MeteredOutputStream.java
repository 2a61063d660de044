/*
 * Wraps a request body stream and reports to a MetricsRecorder how many bytes were written and
 * when writing ended. Each write adds to a running count and pushes it to the recorder only after
 * the wrapped write returns. Close pushes the final count and stamps the request end time before
 * it closes the wrapped stream. An IOException from the wrapped stream stamps the response
 * completion time, goes to MetricsUtil.logError and is rethrown.
 */
package streammetrics;

import java.io.IOException;
import java.io.OutputStream;

import netmetrics.MetricsRecorder;

import timing.Clock;

/**
 * An instrumented output stream that captures events when writing to, or closing.
 *
 */
public final class MeteredOutputStream extends OutputStream {

    private final OutputStream wrapped;
    private final Clock clock;
    /**
     * This field and the count are package-private, so other classes in streammetrics can reach
     * them directly.
     */
    MetricsRecorder metrics;
    // Byte count reported to the metrics; -1 until the first count, which starts from 0.
    long bytesWritten = -1L;

    public MeteredOutputStream(OutputStream wrapped, MetricsRecorder metrics, Clock clock) {
        this.wrapped = wrapped;
        this.metrics = metrics;
        this.clock = clock;
    }

    @Override
    public void close() throws IOException {
        // The end time is stamped before the wrapped close, so it excludes the time closing takes;
        // a stream with no writes reports no byte count.
        if (bytesWritten != -1L) {
            metrics.setRequestPayloadBytes(bytesWritten);
        }
        metrics.setRequestEndTime(clock.now());
        try {
            wrapped.close();
        } catch (IOException ex) {
            metrics.setResponseCompletedTime(clock.now());
            MetricsUtil.logError(metrics);
            throw ex;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            wrapped.flush();
        } catch (IOException ex) {
            metrics.setResponseCompletedTime(clock.now());
            MetricsUtil.logError(metrics);
            throw ex;
        }
    }

    @Override
    public void write(int oneByte) throws IOException {
        try {
            wrapped.write(oneByte);
            // The count changes only after the wrapped write returns, so a throwing write adds
            // nothing; -1 becomes 0 first, so one byte gives 1.
            bytesWritten = Math.max(bytesWritten, 0) + 1;
            metrics.setRequestPayloadBytes(bytesWritten);
        } catch (IOException ex) {
            metrics.setResponseCompletedTime(clock.now());
            MetricsUtil.logError(metrics);
            throw ex;
        }

    }

    @Override
    public void write(byte[] buffer) throws IOException {
        try {
            wrapped.write(buffer);
            // The whole array length is added; for example, 1024 on top of 10 gives 1034.
            bytesWritten = Math.max(bytesWritten, 0) + buffer.length;
            metrics.setRequestPayloadBytes(bytesWritten);
        } catch (IOException ex) {
            metrics.setResponseCompletedTime(clock.now());
            MetricsUtil.logError(metrics);
            throw ex;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        try {
            wrapped.write(buffer, offset, count);
            // Only count is added, not buffer.length, which matches the slice actually written.
            bytesWritten = Math.max(bytesWritten, 0) + count;
            metrics.setRequestPayloadBytes(bytesWritten);
        } catch (IOException ex) {
            metrics.setResponseCompletedTime(clock.now());
            MetricsUtil.logError(metrics);
            throw ex;
        }
    }
}
