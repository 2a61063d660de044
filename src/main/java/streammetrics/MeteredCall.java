/*
 * Wraps an HTTP call; construction only asks MetricsRecorder to create a recorder for the request.
 */
package streammetrics;

import netmetrics.MetricsRecorder;

import org.apache.http.HttpRequest;

import timing.Clock;

import httpclient.Call;

public class MeteredCall implements Call {

    public MeteredCall(Call call, HttpRequest request, Clock clock, long requestSentTime) {
        MetricsRecorder.create(request);
    }


}
