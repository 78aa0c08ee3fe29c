package kotlin.reflect.jvm.internal.impl.protobuf;

import java.io.IOException;
import java.io.InputStream;

public abstract class b_2<MessageType extends o_2> implements q_2<MessageType> {
    private static final f_2 a = f_2.c();

    private MessageType e(MessageType message) throws InvalidProtocolBufferException {
        // A null message is returned unchanged; a non-null one must pass k(), or an exception
        // built from f is thrown.
        if (message != null && !message.k()) {
            throw this.f(message).a().i(message);
        } else {
            return message;
        }
    }

    private UninitializedMessageException f(MessageType message) {
        // a_2 messages build the exception through their own e(); others get a plain
        // UninitializedMessageException.
        return message instanceof a_2 ? ((a_2) message).e() : new UninitializedMessageException(message);
    }

    public MessageType j(InputStream input, f_2 extensionRegistry) throws InvalidProtocolBufferException {
        int size;
        try {
            int firstByte = input.read();
            // An empty stream yields null, and e passes that null through from c.
            if (firstByte == -1) {
                return null;
            }

            // Only the text of an IOException is kept in the new exception.
            size = e_2.B(firstByte, input);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }

        // Wrapping limits k to size bytes, and input is left positioned after this message.
        InputStream limitedInput = new a_2.a_3.a_4(input, size);
        return this.k(limitedInput, extensionRegistry);
    }

    public MessageType k(InputStream input, f_2 extensionRegistry) throws InvalidProtocolBufferException {
        e_2 codedInput = e_2.g(input);
        MessageType message = (MessageType) this.b(codedInput, extensionRegistry);

        try {
            // If a(0) throws, the already parsed message is attached through i before the
            // exception is rethrown.
            codedInput.a(0);
            return message;
        } catch (InvalidProtocolBufferException e) {
            throw e.i(message);
        }
    }

    public MessageType l(d_2 byteString, f_2 extensionRegistry) throws InvalidProtocolBufferException {
        try {
            e_2 codedInput = byteString.w();
            MessageType message = (MessageType) this.b(codedInput, extensionRegistry);

            try {
                codedInput.a(0);
                return message;
            } catch (InvalidProtocolBufferException e) {
                throw e.i(message);
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        }
    }

    @Override
    public MessageType c(InputStream input, f_2 extensionRegistry) throws InvalidProtocolBufferException {
        // Each public entry point checks its result with e; c is the only one that reads a size
        // first.
        return this.e(this.j(input, extensionRegistry));
    }

    @Override
    public MessageType a(InputStream input, f_2 extensionRegistry) throws InvalidProtocolBufferException {
        return this.e(this.k(input, extensionRegistry));
    }

    @Override
    public MessageType d(d_2 data, f_2 extensionRegistry) throws InvalidProtocolBufferException {
        return this.e(this.l(data, extensionRegistry));
    }
}
