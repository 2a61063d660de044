package netmetrics;

import android.util.Log;

import org.apache.http.HttpRequest;
import org.apache.http.RequestLine;

/**
 * The record of one HTTP exchange: what the metered streams and handlers learn of it is set here,
 * and build() makes the finished record and writes it to the log. Nothing is sent anywhere.
 */
public class MetricsRecorder {

    private static final String TAG = "MetricsRecorder";

    private final String method;
    private final String uri;
    private long requestPayloadBytes = -1L;
    private long requestEndTime = -1L;
    private long responseStartTime = -1L;
    private long responseCompletedTime = -1L;
    private long responsePayloadBytes = -1L;
    private int httpResponseCode = -1;
    private String responseContentType;
    private boolean failed;

    private MetricsRecorder(String method, String uri) {
        this.method = method;
        this.uri = uri;
    }

    public static MetricsRecorder create(HttpRequest request) {
        RequestLine requestLine = request.getRequestLine();
        return new MetricsRecorder(requestLine.getMethod(), requestLine.getUri());
    }

    /**
     * The time the response started, or -1 until one is known.
     */
    public long getResponseStartTime() {
        return responseStartTime;
    }

    public void setResponseStartTime(long time) {
        responseStartTime = time;
    }

    public void setResponseCompletedTime(long time) {
        responseCompletedTime = time;
    }

    public void setResponsePayloadBytes(long bytes) {
        responsePayloadBytes = bytes;
    }

    public void setRequestPayloadBytes(long bytes) {
        requestPayloadBytes = bytes;
    }

    public void setRequestEndTime(long time) {
        requestEndTime = time;
    }

    public void setHttpResponseCode(int code) {
        httpResponseCode = code;
    }

    public void setResponseContentType(String contentType) {
        responseContentType = contentType;
    }

    public void setFailed() {
        failed = true;
    }

    /**
     * Makes the finished record from what was set and writes it to the log.
     */
    public String build() {
        String record = method + " " + uri
                + (failed ? " failed" : " code=" + httpResponseCode)
                + " requestBytes=" + requestPayloadBytes
                + " requestEnd=" + requestEndTime
                + " responseStart=" + responseStartTime
                + " responseCompleted=" + responseCompletedTime
                + " responseBytes=" + responsePayloadBytes
                + " contentType=" + responseContentType;
        if (failed) {
            Log.e(TAG, record);
        } else {
            Log.i(TAG, record);
        }
        return record;
    }
}
