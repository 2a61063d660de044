/*
 * Wraps a response body stream so that reading, skipping and closing feed a MetricsRecorder with
 * the response start time, payload byte count and completion time. Every delegated call that can
 * throw IOException stamps the completion time, passes the recorder to MetricsUtil.logError and
 * rethrows, so a failed stream still reports when it stopped. The start time comes from the
 * recorder if it has one, otherwise from the first read or skip. The end time is fixed by the
 * first read that hits end of stream, or else by close. Byte counts are pushed to the recorder as
 * reads and skips happen, and once more on close.
 */
package streammetrics;

import java.io.IOException;
import java.io.InputStream;

import netmetrics.MetricsRecorder;

import timing.Clock;

/**
 * An instrumented input stream that records timing and byte counts when reading from,
 * skipping in and closing.
 *
 */
public final class MeteredInputStream extends InputStream {

    private final Clock clock;
    private final InputStream wrapped;
    private final MetricsRecorder metrics;

    // Time the response started, taken from the metrics or from the first read.
    private long startTime;
    // Time the stream reached its end or was closed, or -1 until then.
    private long eofTime = -1L;
    // Byte count reported to the metrics; -1 until the first count, which starts from 0.
    private long bytesRead = -1L;

    public MeteredInputStream(InputStream wrapped, MetricsRecorder metrics, Clock clock) {
        this.clock = clock;
        this.wrapped = wrapped;
        this.metrics = metrics;
        // A value of -1 means the recorder had no start time yet; the first read or skip then
        // supplies it.
        this.startTime = metrics.getResponseStartTime();
    }

    @Override
    public int available() throws IOException {
        try {
            return wrapped.available();
        } catch (IOException ex) {
            metrics.setResponseCompletedTime(clock.now());
            MetricsUtil.logError(metrics);
            throw ex;
        }
    }

    @Override
    public void close() throws IOException {
        // Closing before end of stream counts as the end, so the close time becomes the completion
        // time; a time already set by an end-of-stream read is kept.
        long lastTime = clock.now();
        if (eofTime == -1L) {
            eofTime = lastTime;
        }
        try {
            wrapped.close();
            // The count and start time are pushed only if they were ever set, so a stream closed
            // unread never reports -1 bytes.
            if (bytesRead != -1L) {
                metrics.setResponsePayloadBytes(bytesRead);
            }
            if (this.startTime != -1L) {
                metrics.setResponseStartTime(this.startTime);
            }
            metrics.setResponseCompletedTime(eofTime);
            // The recorder is built only after the wrapped close succeeds; if it fails, the error
            // path reports instead.
            metrics.build();
        } catch (IOException ex) {
            metrics.setResponseCompletedTime(clock.now());
            MetricsUtil.logError(metrics);
            throw ex;
        }
    }

    @Override
    public void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            int result = wrapped.read();
            final long readTime = clock.now();
            // The start time is taken after the first read returns, which covers recorders that
            // had none.
            if (startTime == -1L) {
                startTime = readTime;
            }
            // Only the first end-of-stream read fixes the completion time and builds the recorder;
            // later -1 results change nothing.
            if (result == -1 && eofTime == -1L) {
                eofTime = readTime;
                metrics.setResponseCompletedTime(readTime);
                metrics.build();
            } else if (result != -1) {
                // Math.max turns the -1 sentinel into 0 before adding, so the first byte gives 1
                // and the next gives 2.
                bytesRead = Math.max(bytesRead, 0) + 1;
                metrics.setResponsePayloadBytes(bytesRead);
            }
            return result;
        } catch (IOException ex) {
            metrics.setResponseCompletedTime(clock.now());
            MetricsUtil.logError(metrics);
            throw ex;
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            int result = wrapped.read(buffer);
            final long readTime = clock.now();
            if (startTime == -1L) {
                startTime = readTime;
            }
            if (result == -1 && eofTime == -1L) {
                eofTime = readTime;
                metrics.setResponseCompletedTime(readTime);
                metrics.build();
            } else if (result != -1) {
                // For example, reads of 512 and then 100 bytes give max(-1,0)+512 = 512 and then
                // 612; a read of 0 bytes reports 0.
                bytesRead = Math.max(bytesRead, 0) + result;
                metrics.setResponsePayloadBytes(bytesRead);
            }
            return result;
        } catch (IOException ex) {
            metrics.setResponseCompletedTime(clock.now());
            MetricsUtil.logError(metrics);
            throw ex;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            int result = wrapped.read(buffer, offset, length);
            final long readTime = clock.now();
            if (startTime == -1L) {
                startTime = readTime;
            }
            if (result == -1 && eofTime == -1L) {
                eofTime = readTime;
                metrics.setResponseCompletedTime(readTime);
                metrics.build();
            } else if (result != -1) {
                // Counting works as in read(byte[]): the result is added to a running total that
                // starts from 0.
                bytesRead = Math.max(bytesRead, 0) + result;
                metrics.setResponsePayloadBytes(bytesRead);
            }
            return result;
        } catch (IOException ex) {
            metrics.setResponseCompletedTime(clock.now());
            MetricsUtil.logError(metrics);
            throw ex;
        }
    }

    @Override
    public void reset() throws IOException {
        try {
            // A failed reset is reported the same way as a failed read, as the end of the
            // response.
            wrapped.reset();
        } catch (IOException ex) {
            metrics.setResponseCompletedTime(clock.now());
            MetricsUtil.logError(metrics);
            throw ex;
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        try {
            final long skipped = wrapped.skip(byteCount);
            final long nowMillis = clock.now();
            if (this.startTime == -1L) {
                this.startTime = nowMillis;
            }
            if (skipped == -1L && this.eofTime == -1L) {
                this.eofTime = nowMillis;
                metrics.setResponseCompletedTime(this.eofTime);
            } else {
                // Skipped bytes count as payload, so the reported size includes data that was
                // never read.
                bytesRead = Math.max(bytesRead, 0) + skipped;
                metrics.setResponsePayloadBytes(bytesRead);
            }
            return skipped;
        } catch (IOException ex) {
            metrics.setResponseCompletedTime(clock.now());
            MetricsUtil.logError(metrics);
            throw ex;
        }
    }
}
