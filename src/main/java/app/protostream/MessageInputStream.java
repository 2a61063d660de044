/*
 * Wraps a protobuf message as an InputStream for gRPC and holds it in one of two forms: the
 * unserialized message, or a byte stream of its serialized bytes once a read could not take it
 * whole. drainTo, read and available each use whichever form is present. After everything is
 * drained or read, both fields are null and the stream reports end or zero. getMessage works only
 * before the first read or drain, and the parser is kept for callers through getParser.
 */
package app.protostream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.grpc.Drainable;
import io.grpc.KnownLength;

final class MessageInputStream extends InputStream implements Drainable, KnownLength {
    private MessageLite message;
    private final Parser<?> parser;
    private ByteArrayInputStream byteStream;

    MessageInputStream(MessageLite message, Parser<?> parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public int drainTo(OutputStream out) throws IOException {
        int written;
        if (message != null) {
            // The size is taken before writeTo so the returned count matches the bytes written;
            // clearing message afterwards makes a second drain return 0.
            written = message.getSerializedSize();
            message.writeTo(out);
            message = null;
        } else if (byteStream != null) {
            // Only the bytes still left in the stream after earlier reads are copied, and the
            // count is narrowed to int.
            written = (int) StreamUtils.copy(byteStream, out);
            byteStream = null;
        } else {
            written = 0;
        }
        return written;
    }

    @Override
    public int available() {
        if (message != null) {
            return message.getSerializedSize();
        } else if (byteStream != null) {
            return byteStream.available();
        }
        return 0;
    }

    MessageLite getMessage() {
        if (message != null) {
            return message;
        }
        throw new IllegalStateException("message not available");
    }

    Parser<?> getParser() {
        return parser;
    }

    @Override
    public int read() {
        if (message != null) {
            // The first single-byte read turns the message into a byte stream from message.toByteArray(),
            // and later reads continue from that stream.
            byteStream = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }
        if (byteStream != null) {
            return byteStream.read();
        }
        return -1;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (message != null) {
            int size = message.getSerializedSize();
            // An empty message reads as end of stream at once.
            if (size == 0) {
                message = null;
                byteStream = null;
                return -1;
            }

            // The whole message fits: serialize it straight into the caller's buffer.
            if (len >= size) {
                CodedOutputStream codedInstance = CodedOutputStream.newInstance(b, off, size);
                message.writeTo(codedInstance);
                codedInstance.flush();
                // Confirms the message filled exactly size bytes of the buffer.
                codedInstance.checkNoSpaceLeft();
                message = null;
                byteStream = null;
                return size;
            }

            // The buffer is too small, so reads continue from a byte stream of message.toByteArray() across
            // later calls.
            byteStream = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }
        if (byteStream != null) {
            return byteStream.read(b, off, len);
        }

        return -1;
    }
}
