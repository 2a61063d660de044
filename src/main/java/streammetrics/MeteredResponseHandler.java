/*
 * Records response metrics from an HttpResponse, then passes the response to a wrapped
 * ResponseHandler and returns that handler's result. The completion time and status code are set
 * on the recorder. The content length and content type are set too when MetricsUtil can read them.
 * The recorder is built before the delegate runs.
 */
package streammetrics;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ResponseHandler;

import netmetrics.MetricsRecorder;

import timing.Clock;

/**
 * Delegates a response to a wrapped {@link ResponseHandler} and records metrics.
 *
 */
public class MeteredResponseHandler<T> implements ResponseHandler<T> {

    private final ResponseHandler<? extends T> delegate;
    private final Clock clock;
    private final MetricsRecorder metrics;

    public MeteredResponseHandler(ResponseHandler<? extends T> delegate, Clock clock,
                                  MetricsRecorder metrics) {
        this.delegate = delegate;
        this.clock = clock;
        this.metrics = metrics;
    }

    @Override
    public T handleResponse(HttpResponse response) throws IOException {
        // This time is stamped on entry, so time spent in the delegate is not included.
        metrics.setResponseCompletedTime(clock.now());
        final StatusLine statusLine = response.getStatusLine();
        metrics.setHttpResponseCode(statusLine.getStatusCode());
        // When MetricsUtil returns null, no setter is called for that value.
        final Long contentLength = MetricsUtil.getContentLength(response);
        if (contentLength != null) {
            metrics.setResponsePayloadBytes(contentLength);
        }
        final String contentType = MetricsUtil.getContentType(response);
        if (contentType != null) {
            metrics.setResponseContentType(contentType);
        }
        // Because build comes before the delegate, the metrics are already recorded even if the
        // delegate then throws.
        metrics.build();
        return delegate.handleResponse(response);
    }
}
