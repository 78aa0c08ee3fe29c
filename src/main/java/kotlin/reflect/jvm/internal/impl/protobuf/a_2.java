/*
 * Base for lite protobuf messages that writes a message to a stream prefixed with its
 * varint-encoded size. Its Builder holds a stream wrapper that caps how many bytes a parse may
 * read, so one length-delimited message can be read out of a longer stream.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class a_2 implements MessageLite {
    protected int memoizedHashCode = 0;

    /**
     * getSerializedSize() is read once, and that value both sizes the buffer and goes to writeRawVarint32 ahead of the body from
     * writeTo, so the prefix and the body agree.
     */
    public void writeDelimitedTo(OutputStream output) throws IOException {
        int serialized = this.getSerializedSize();
        // For a 300-byte message the varint prefix takes 2 bytes, so the preferred buffer size is
        // computed from 302.
        int bufferSize = CodedOutputStream.computePreferredBufferSize(CodedOutputStream.computeRawVarint32Size(serialized) + serialized);
        CodedOutputStream codedOutput = CodedOutputStream.newInstance(output, bufferSize);
        codedOutput.writeRawVarint32(serialized);
        this.writeTo(codedOutput);
        // CodedOutputStream buffers its writes, so without this flush the tail of the message
        // could stay unwritten.
        codedOutput.flush();
    }

    /**
     * Package-private so that parsers in this package can build the exception through the message
     * itself.
     */
    UninitializedMessageException newUninitializedMessageException() {
        return new UninitializedMessageException(this);
    }

    public abstract static class Builder<BuilderType extends Builder> implements MessageLite.Builder {
        protected static UninitializedMessageException newUninitializedMessageException(MessageLite message) {
            return new UninitializedMessageException(message);
        }

        @Override
        public abstract BuilderType mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;

        // Stream that lets through at most a fixed number of bytes of the wrapped stream.
        static final class LimitedInputStream extends FilterInputStream {
            /**
             * Number of bytes still allowed; reads stop once it reaches zero.
             */
            private int a;

            LimitedInputStream(InputStream in, int limit) {
                super(in);
                this.a = limit;
            }

            @Override
            public int read() throws IOException {
                if (this.a <= 0) {
                    return -1;
                } else {
                    int result = super.read();
                    // A -1 end-of-stream result leaves the count unchanged.
                    if (result >= 0) {
                        --this.a;
                    }

                    return result;
                }
            }

            @Override
            public long skip(long toSkip) throws IOException {
                // With 10 bytes left, a request to skip 50 skips at most 10.
                toSkip = Math.min(toSkip, (long) this.a);
                long result = super.skip(toSkip);
                if (result >= 0L) {
                    // Subtracts the number of bytes actually skipped, which may be fewer than
                    // requested.
                    this.a = (int) ((long) this.a - result);
                }

                return result;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                if (this.a <= 0) {
                    return -1;
                } else {
                    // With 5 bytes left and len 100, the wrapped stream is asked for at most 5
                    // bytes.
                    len = Math.min(len, this.a);
                    int result = super.read(b, off, len);
                    if (result >= 0) {
                        this.a -= result;
                    }

                    return result;
                }
            }

            @Override
            public int available() throws IOException {
                // Never reports more bytes than the limit still allows.
                return Math.min(super.available(), this.a);
            }
        }
    }
}
