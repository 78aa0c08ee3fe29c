/*
 * Implements the lite protobuf Parser entry points on top of an abstract
 * parsePartialFrom(CodedInputStream, registry). The partial methods decode the input and check
 * that it ended cleanly, and the public parse methods then reject messages that are not
 * initialized. The delimited variant reads a varint length first and limits the stream to that
 * many bytes.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.io.IOException;
import java.io.InputStream;

public abstract class b_2<MessageType extends MessageLite> implements Parser<MessageType> {
    private static final ExtensionRegistryLite a = ExtensionRegistryLite.getEmptyRegistry();

    private MessageType checkMessageInitialized(MessageType message) throws InvalidProtocolBufferException {
        // A null message passes through, so parseDelimitedFrom returns null at end of stream
        // instead of throwing.
        if (message != null && !message.isInitialized()) {
            // The partly built message is attached to the exception so callers can inspect what
            // was read.
            throw this.newUninitializedMessageException(message).asInvalidProtocolBufferException().setUnfinishedMessage(message);
        } else {
            return message;
        }
    }

    private UninitializedMessageException newUninitializedMessageException(MessageType message) {
        // a_2 messages build the exception through their own method; other MessageLite types get
        // one created directly.
        return message instanceof a_2 ? ((a_2) message).newUninitializedMessageException() : new UninitializedMessageException(message);
    }

    public MessageType parsePartialDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        int size;
        try {
            int firstByte = input.read();
            // End of stream before any length byte means there is no further message, and this is
            // reported as null.
            if (firstByte == -1) {
                return null;
            }

            // The byte already read is the first byte of the varint length, and decoding continues
            // from the stream.
            size = CodedInputStream.readRawVarint32(firstByte, input);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }

        // Caps reading at size bytes, so the bytes after this message stay in the input for the
        // next call.
        InputStream limitedInput = new a_2.Builder.LimitedInputStream(input, size);
        return this.parsePartialFrom(limitedInput, extensionRegistry);
    }

    public MessageType parsePartialFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        CodedInputStream codedInput = CodedInputStream.newInstance(input);
        MessageType message = (MessageType) this.parsePartialFrom(codedInput, extensionRegistry);

        try {
            // Parsing must have stopped at end of input, with last tag 0; otherwise the exception
            // carries the partial message.
            codedInput.checkLastTagWas(0);
            return message;
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(message);
        }
    }

    public MessageType parsePartialFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        try {
            CodedInputStream codedInput = byteString.newCodedInput();
            MessageType message = (MessageType) this.parsePartialFrom(codedInput, extensionRegistry);

            try {
                codedInput.checkLastTagWas(0);
                return message;
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(message);
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        }
    }

    @Override
    public MessageType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return this.checkMessageInitialized(this.parsePartialDelimitedFrom(input, extensionRegistry));
    }

    @Override
    public MessageType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return this.checkMessageInitialized(this.parsePartialFrom(input, extensionRegistry));
    }

    @Override
    public MessageType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return this.checkMessageInitialized(this.parsePartialFrom(data, extensionRegistry));
    }
}
