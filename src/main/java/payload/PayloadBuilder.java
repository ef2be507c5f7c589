package payload;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Builds the body of a location data upload: a version byte, the encrypted key, the encrypted
 * content and the record payloads, each block length-prefixed (4-byte big-endian).
 */
public final class PayloadBuilder {
    public static final int VERSION = 1;

    public byte[] content;

    public byte[] getContent() {
        return content;
    }

    /**
     * Records that are byte arrays are written as they are, any other record as its UTF-8 text.
     */
    public byte[] build(byte[] encodedKey, byte[] encryptedContent, ArrayList records) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeByte(VERSION);
        writeBlock(out, encodedKey);
        writeBlock(out, encryptedContent);
        out.writeInt(records.size());
        for (Object record : records) {
            writeBlock(out, record instanceof byte[] ? (byte[]) record : String.valueOf(record).getBytes("UTF-8"));
        }
        out.flush();
        return buffer.toByteArray();
    }

    private static void writeBlock(DataOutputStream out, byte[] block) throws IOException {
        out.writeInt(block.length);
        out.write(block);
    }
}
