package kotlin.reflect.jvm.internal.impl.protobuf;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class a_2 implements o_2 {
    protected int a_5 = 0;

    /**
     * f() is read once, and that value both sizes the buffer and goes to o0 ahead of the body from
     * d, so the prefix and the body agree.
     */
    public void g(OutputStream output) throws IOException {
        int serialized = this.f();
        int bufferSize = CodedOutputStream.u(CodedOutputStream.v(serialized) + serialized);
        CodedOutputStream codedOutput = CodedOutputStream.J(output, bufferSize);
        codedOutput.o0(serialized);
        this.d(codedOutput);
        codedOutput.I();
    }

    UninitializedMessageException e() {
        return new UninitializedMessageException(this);
    }

    public abstract static class a_3<BuilderType extends a_3> implements o_2.a_2 {
        protected static UninitializedMessageException m(o_2 message) {
            return new UninitializedMessageException(message);
        }

        @Override
        public abstract BuilderType x(e_2 input, f_2 extensionRegistry) throws InvalidProtocolBufferException;

        // Stream that lets through at most a fixed number of bytes of the wrapped stream.
        static final class a_4 extends FilterInputStream {
            private int a;

            a_4(InputStream in, int limit) {
                super(in);
                this.a = limit;
            }

            @Override
            public int read() throws IOException {
                // At zero it returns -1 without touching the wrapped stream, so bytes past the
                // limit stay there for the next reader.
                if (this.a <= 0) {
                    return -1;
                } else {
                    int result = super.read();
                    // Only a byte actually read counts; -1 from the wrapped stream leaves the
                    // count unchanged.
                    if (result >= 0) {
                        --this.a;
                    }

                    return result;
                }
            }

            @Override
            public long skip(long toSkip) throws IOException {
                // The request is capped at what remains, and the amount actually skipped is
                // subtracted. With 10 left, skip(25) asks for 10; if 4 are skipped, 6 remain.
                toSkip = Math.min(toSkip, (long) this.a);
                long result = super.skip(toSkip);
                if (result >= 0L) {
                    this.a = (int) ((long) this.a - result);
                }

                return result;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                if (this.a <= 0) {
                    return -1;
                } else {
                    // A 4-byte remainder with len 100 reads at most 4 bytes.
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
                // Never reports more than the remaining limit.
                return Math.min(super.available(), this.a);
            }
        }
    }
}
