/*
 * Checks stream and response-handler wrappers that record request and response metrics into a
 * MetricsRecorder and log the finished record under the tag "MetricsRecorder". Each test uses a
 * clock that steps 10 ms per read, so the asserted times show in what order a wrapper read the
 * clock. Records are read back from Robolectric's ShadowLog or from build.
 */
package streammetrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpRequest;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.stream.Collectors;

import netmetrics.MetricsRecorder;
import timing.Clock;

@RunWith(RobolectricTestRunner.class)
public class MeteredStreamsTest {

    /** A clock that moves on by 10 ms each time it is read. */
    private final Clock clock = new Clock() {
        private long time = 1000;

        @Override
        public long now() {
            // Adds before returning, so reads give 1010, 1020, 1030 and so on.
            return time += 10;
        }
    };

    /**
     * One recorder per test, made for a GET request, whose method and URL start each logged
     * record.
     */
    private final MetricsRecorder metrics = MetricsRecorder.create(new BasicHttpRequest("GET", "http://localhost/a"));

    private static List<ShadowLog.LogItem> records() {
        return ShadowLog.getLogsForTag("MetricsRecorder");
    }

    @Test
    public void inputReadToItsEndReportsBytesAndTimesAndBuildsOnce() throws IOException {
        InputStream in = new MeteredInputStream(new ByteArrayInputStream("hello".getBytes()), metrics, clock);
        // The first read takes the first clock value, 1010, which is checked later as the response
        // start time.
        assertEquals('h', in.read());
        byte[] buffer = new byte[10];
        assertEquals(4, in.read(buffer));
        // The end is reached on the array read and again on the single read, yet one record is
        // logged, so a repeated end does not log twice.
        assertEquals(-1, in.read(buffer, 0, 10));
        assertEquals(-1, in.read());

        assertEquals(1, records().size());
        String record = records().get(0).msg;
        assertTrue(record, record.startsWith("GET http://localhost/a"));
        assertTrue(record, record.contains("responseBytes=5"));
        // Completion is 1030, the third clock read, so two reads came before completion was
        // stamped.
        assertTrue(record, record.contains("responseCompleted=1030"));
        // After close, the start time and the byte count built on demand still hold.
        in.close();
        assertEquals(1010, metrics.getResponseStartTime());
        assertTrue(metrics.build().contains("responseBytes=5"));
    }

    @Test
    public void outputReportsRequestBytesAndEndTimeOnClose() throws IOException {
        OutputStream out = new MeteredOutputStream(new ByteArrayOutputStream(), metrics, clock);
        out.write('a');
        out.write("bcd".getBytes());
        // Writes one byte, then three, then two from offset 1: 1 + 3 + 2 = 6 request bytes.
        out.write("xyz".getBytes(), 1, 2);
        out.close();
        String record = metrics.build();
        assertTrue(record, record.contains("requestBytes=6"));
        // The end is 1010, the first clock read, so none of the writes read the clock before
        // close.
        assertTrue(record, record.contains("requestEnd=1010"));
    }

    @Test
    public void aFailingStreamStampsCompletionLogsTheErrorAndRethrows() {
        IOException failure = new IOException("broken");
        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                // Throws the same object each time, so the wrapper can be checked to rethrow it
                // unchanged.
                throw failure;
            }
        };
        try {
            new MeteredInputStream(broken, metrics, clock).read();
            fail();
        } catch (IOException e) {
            assertSame(failure, e);
        }
        // Only error-level records are kept, and exactly one is expected.
        List<ShadowLog.LogItem> errors = records().stream().filter(item -> item.type == Log.ERROR).collect(Collectors.toList());
        assertEquals(1, errors.size());
        // Completion is stamped at 1010, the first clock read, and appears in the error record.
        assertTrue(errors.get(0).msg, errors.get(0).msg.contains("failed") && errors.get(0).msg.contains("responseCompleted=1010"));
    }

    @Test
    public void responseHandlerRecordsCodeLengthAndTypeBeforeHandingOn() throws IOException {
        HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 404, "Not Found");
        StringEntity entity = new StringEntity("missing");
        entity.setContentType("text/plain");
        response.setEntity(entity);
        // The wrapped handler checks that the record is already logged when it runs.
        String result = new MeteredResponseHandler<String>(r -> {
            assertEquals(1, records().size());
            return "handled";
        }, clock, metrics).handleResponse(response);

        assertEquals("handled", result);
        String record = records().get(0).msg;
        assertTrue(record, record.contains("code=404"));
        // 7 is the length of "missing", the entity body; the code and content type come from the
        // response.
        assertTrue(record, record.contains("responseBytes=7"));
        assertTrue(record, record.contains("contentType=text/plain"));
        assertTrue(record, record.contains("responseCompleted=1010"));
    }
}
