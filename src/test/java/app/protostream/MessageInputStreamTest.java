/*
 * Plain JUnit tests of MessageInputStream, an InputStream over one protobuf message. Its
 * serialized bytes can be taken through drainTo, single-byte read or buffer read. Mixing these
 * calls carries on from where the previous one stopped. Once every byte is consumed, reads return
 * -1 and the message can no longer be fetched.
 */
package app.protostream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.protobuf.StringValue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class MessageInputStreamTest {

    /**
     * A StringValue with non-empty text, so the serialized form spans several bytes. The bytes
     * field holds the expected stream content.
     */
    private final StringValue message = StringValue.of("hello, stream");
    private final byte[] bytes = message.toByteArray();

    @Test
    public void drainToWritesTheMessageOnceAndThenItIsGone() throws IOException {
        MessageInputStream in = new MessageInputStream(message, StringValue.parser());
        assertSame(message, in.getMessage());
        // Before any read, available reports the full serialized size.
        assertEquals(bytes.length, in.available());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(bytes.length, in.drainTo(out));
        // A second drain writes nothing and returns 0.
        assertEquals(0, in.drainTo(out));
        assertArrayEquals(bytes, out.toByteArray());
        assertEquals(0, in.available());
        // Once the stream is drained, getMessage throws IllegalStateException.
        try {
            in.getMessage();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void singleByteReadsGiveTheMessageBytesThenTheEnd() {
        MessageInputStream in = new MessageInputStream(message, StringValue.parser());
        for (byte b : bytes) {
            // read returns each byte as 0 to 255, so the signed Java byte is masked with 0xff
            // before comparing.
            assertEquals(b & 0xff, in.read());
        }
        assertEquals(-1, in.read());
    }

    @Test
    public void aBufferThatHoldsTheMessageIsFilledAtOnce() throws IOException {
        MessageInputStream in = new MessageInputStream(message, StringValue.parser());
        byte[] buffer = new byte[bytes.length + 4];
        // The request asks for 2 more bytes than the message holds, starting at offset 2. The call
        // returns only the message length and fills the buffer from offset 2.
        assertEquals(bytes.length, in.read(buffer, 2, bytes.length + 2));
        assertArrayEquals(bytes, Arrays.copyOfRange(buffer, 2, 2 + bytes.length));
        assertEquals(-1, in.read(buffer, 0, buffer.length));
    }

    @Test
    public void aSmallBufferReadsOnAcrossCallsAndDrainToTakesTheRest() throws IOException {
        MessageInputStream in = new MessageInputStream(message, StringValue.parser());
        byte[] buffer = new byte[4];
        // After 4 bytes are read, available drops by 4, and drainTo writes only the remaining
        // bytes.
        assertEquals(4, in.read(buffer, 0, 4));
        assertArrayEquals(Arrays.copyOf(bytes, 4), buffer);
        assertEquals(bytes.length - 4, in.available());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(bytes.length - 4, in.drainTo(out));
        assertArrayEquals(Arrays.copyOfRange(bytes, 4, bytes.length), out.toByteArray());
    }

    @Test
    public void anEmptyMessageEndsAtOnce() throws IOException {
        // The default StringValue serializes to zero bytes, so the very first read reports the
        // end.
        MessageInputStream in = new MessageInputStream(StringValue.getDefaultInstance(), StringValue.parser());
        assertEquals(-1, in.read(new byte[4], 0, 4));
    }
}
