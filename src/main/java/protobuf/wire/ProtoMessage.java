/*
 * Reads protobuf wire-format messages from a ProtoReader. mergeFrom loops over tags, offers each
 * to tryMergeField (which here claims none) and skips the rest. readNested wraps that loop between
 * enterNested and popLimit, so a length-delimited sub-message is read only up to its length while
 * the reader's recursionDepth is kept in step.
 */
package protobuf.wire;

import java.io.IOException;

public  abstract class ProtoMessage {
    public static void popLimit(int oldLimit,ProtoReader reader) {
        // A nonzero lastTag means the loop stopped on an end-group tag rather than at the nested
        // limit.
        if (reader.lastTag != 0) {
            throw new RuntimeException("not expected tag");
        }
        reader.recursionDepth--;
        reader.currentLimit = oldLimit;
        reader.recomputeBufferSizeAfterLimit();
    }

    /**
     * Returns the limit in force before the nested length was pushed; pass it back to popLimit
     * once the nested message is read.
     */
    public static int enterNested(ProtoReader codedInputStream) throws IOException {
            final int lengthReader = codedInputStream.readRawVarint32();
            if (codedInputStream.recursionDepth >= 100) {
                throw new RuntimeException(
                        "Protocol message had too many levels of nesting.  May be malicious.  "
                                + "Use CodedInputStream.setRecursionLimit() to increase the depth limit.");
            }
            final int oldLimit = codedInputStream.pushLimit(lengthReader);
            codedInputStream.recursionDepth += 1;
            return oldLimit;
    }

    /**
     * Reads the length-delimited message at the reader's position into message.
     */
    public static void readNested(ProtoMessage message, ProtoReader reader) throws IOException {
        int oldLimit = enterNested(reader);
        message.mergeFrom(reader);
        popLimit(oldLimit, reader);
    }

    public final ProtoMessage mergeFrom( final ProtoReader codedInputStream){
        boolean done = false;
        try {
            while (!done) {
                final int tag = codedInputStream.readTag();
                if (tag == 0) {
                    done = true;
                } else if(!tryMergeField(tag, codedInputStream)){
                    if(!codedInputStream.skipField(tag)){
                        done = true;
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure, including an IOException, is rethrown unchecked with the class's simple
            // name as its message.
            throw new RuntimeException(this.getClass().getSimpleName(), t);
        }
        return this;
    }

    public boolean tryMergeField(int tag, ProtoReader p) throws IOException {
        return false;
    }

    public void writeTo(final ProtoWriter w) {

    }
}
