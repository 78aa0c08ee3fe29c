/*
 * Protocol Buffers lite message, built on the protobuf runtime under
 * kotlin.reflect.jvm.internal.impl. It holds one repeated message field (number 1) of ListItem
 * entries, plus any unrecognized fields kept as raw bytes. Instances do not change after
 * construction: the stream constructor, reached through parser, fills and then freezes the list.
 * Builder collects items copy-on-write, and buildPartial freezes them into a new ItemList.
 * Serialized size is computed once and cached. writeTo emits the items followed by the stored
 * unknown bytes, so unknown fields survive a parse and rewrite.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class ItemList extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    /**
     * Used by Builder.buildPartial, which sets items afterwards; only the builder's unknown fields
     * are copied here.
     */
    private ItemList(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only for the default instance; the flag is ignored and items stays null until the static
     * block calls initFields.
     */
    private ItemList(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    private static final ItemList defaultInstance = new ItemList(true);

    static {
        defaultInstance.initFields();
    }

    public static ItemList getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public ItemList getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Raw bytes of fields not recognized while parsing, written back unchanged after the items.
     */
    private final ByteString unknownFields;

    /**
     * Never mutable once set: either the shared empty list or an unmodifiable list.
     */
    private List<ListItem> items;

    public List<ListItem> getItemList() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Each parse runs the stream constructor; parsePartialFrom does not check isInitialized.
     */
    public static Parser<ItemList> parser =
            new AbstractParser<ItemList>() {
                @Override
                public ItemList parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ItemList(input, extensionRegistry);
                }
            };

    private void initFields() {
        items = Collections.emptyList();
    }

    /**
     * -1 means not yet checked, 1 true, 0 false; the check below never stores 0, so the first call
     * stores 1.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size caches before writing, since writeMessage writes each item's length
        // before its bytes.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            // Field 1 with the length-delimited wire type gives tag (1 << 3) | 2 = 10, the value
            // the parser matches.
            output.writeMessage(1, items.get(i));
        }
        output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Reused because the message never changes after construction.
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            // Counts the field tag, the length prefix and the item's own bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, items.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    public static ItemList.Builder newBuilder() {
        return ItemList.Builder.create();
    }

    @Override
    public ItemList.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public ItemList.Builder toBuilder() {
        return newBuilderFrom(this);
    }

    public static Builder newBuilderFrom(ItemList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Parser<ItemList> getParserForType() {
        return parser;
    }

    /**
     * Reads tags until 0 (end of input) or until parseUnknownField returns false, which ends this
     * message; unknown tags are copied into a byte buffer that becomes unknownFields.
     */
    private ItemList(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Bit 0 records that items was replaced by a fresh ArrayList, so the shared empty list is
        // never added to.
        int mutable_bitField0_ = 0;
        ByteString.Output unknownFields =
                ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFields, 1);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!parseUnknownField(input, output, extensionRegistry,
                                tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // Only the first item creates the list; later ones append to it.
                        if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                            items = new ArrayList<ListItem>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        items.add(input.readMessage(ListItem.parser, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly built message lets callers such as Builder.mergeFrom keep what
            // was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other IO failures are rewrapped as a protobuf exception with the same message and
            // the partial result.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even a partial message ends with an
            // unmodifiable list and its unknown bytes captured.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                items = Collections.unmodifiableList(items);
            }
            try {
                // A flush failure is ignored; whatever was buffered still becomes unknownFields.
                output.flush();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }


    /**
     * Bit 0 of bitField0 means items is a private ArrayList this builder may change; when clear,
     * items may be shared and is copied before any change.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<ItemList, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        private static Builder create() {
            return new Builder();
        }

        @Override
        public ItemList getDefaultInstanceForType() {
            return ItemList.getDefaultInstance();
        }

        /**
         * Builds a partial message and merges it into a fresh builder; this clears bit 0, so both
         * builders share the frozen list until one of them adds.
         */
        @Override
        public Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        /**
         * isInitialized always returns true for this type, so the exception is never thrown here.
         */
        @Override
        public ItemList build() {
            ItemList result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Freezing and then clearing bit 0 means a later change to this builder copies the list
         * instead of altering the one the built message holds.
         */
        public ItemList buildPartial() {
            ItemList result = new ItemList(this);
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                items = Collections.unmodifiableList(items);
                bitField0 = (bitField0 & ~0x00000001);
            }
            result.items = items;
            return result;
        }

        private int bitField0;

        private List<ListItem> items = Collections.emptyList();

        private void ensureItemsIsMutable() {
            if (!((bitField0 & 0x00000001) == 0x00000001)) {
                items = new ArrayList<ListItem>(items);
                bitField0 |= 0x00000001;
            }
        }

        @Override
        public Builder mergeFrom(ItemList other) {
            // The default instance has no items and empty unknown bytes, so merging it would
            // change nothing.
            if (other == ItemList.getDefaultInstance()) {
                return this;
            }
            if (!other.items.isEmpty()) {
                // An empty builder adopts the other list without copying and clears bit 0, so a
                // later add copies it; example: builder [a] plus other [b, c] instead copies [a]
                // and appends, giving [a, b, c].
                if (items.isEmpty()) {
                    items = other.items;
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    ensureItemsIsMutable();
                    items.addAll(other.items);
                }
            }
            // Unknown bytes are appended, so the other message's unrecognized fields follow this
            // builder's.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        @Override
        public ItemList.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // On a parse failure the partial message is still merged in the finally block before
            // the exception propagates.
            ItemList parsedMessage = null;
            try {
                parsedMessage = ItemList.parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ItemList) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

    }
}
