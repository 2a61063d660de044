package streammetrics;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import netmetrics.MetricsRecorder;

/**
 * What the metered streams and handlers read from a response, and how they report a failure.
 */
final class MetricsUtil {

    private MetricsUtil() {
    }

    /**
     * The response's content length, or null when it reports none.
     */
    static Long getContentLength(HttpResponse response) {
        HttpEntity entity = response.getEntity();
        if (entity == null || entity.getContentLength() < 0) {
            return null;
        }
        return entity.getContentLength();
    }

    /**
     * The response's content type, or null when it reports none.
     */
    static String getContentType(HttpResponse response) {
        HttpEntity entity = response.getEntity();
        Header contentType = entity == null ? null : entity.getContentType();
        return contentType == null ? null : contentType.getValue();
    }

    /**
     * The exchange failed: the record is built as failed, which logs it as an error.
     */
    static void logError(MetricsRecorder metrics) {
        metrics.setFailed();
        metrics.build();
    }
}
