/*
 * Encodes protobuf wire-format fields into an in-memory ByteArrayOutputStream. Each field writer
 * first puts a tag via writeTag, then the value as a varint or as a length-prefixed byte run.
 * writeMessage first serializes a nested message into a separate writer, so its byte length is
 * known before the prefix is written. In the field methods the phase argument is used as the field
 * number.
 */
package protobuf.wire;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class ProtoWriter {

    static {
        Charset.forName("UTF-8");
    }

    /**
     * Holds every byte written so far; writeMessage takes a nested writer's bytes from here with
     * toByteArray.
     */
    public final ByteArrayOutputStream output = new ByteArrayOutputStream();

    public final void writeMessage(int phase, final ProtoMessage message) {
        switch (phase) {
            default:
                // Wire type 2, length-delimited.
                writeTag(phase, 2);
                final ProtoWriter writer = new ProtoWriter();
                try {
                    message.writeTo(writer);
                } catch (Exception e) {
                    // writeTo declares no checked exceptions; an IOException thrown anyway is only printed
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                    e.printStackTrace();
                }
                final byte[] data = writer.output.toByteArray();
                // The length prefix must come before the body, so the body is encoded first.
                writeRawVarint32(data.length);
                output.write(data, 0, data.length);
                break;
        }
    }

    public final void writeString(int phase, final String value){
        switch (phase){
            default:

                writeTag(phase, 2);

                final int strLen = value.length();
                // One UTF-16 unit needs at most three UTF-8 bytes, and a surrogate pair uses two
                // units for four bytes, so three bytes per char is always enough.
                final int utf16Length = strLen * 3;
                final byte[] encodedBuffer = new byte[utf16Length];

                int i = 0;
                int n = strLen;
                int j=0;
                char c =0;
                // Copies the leading ASCII run one byte per char, and i stops at the first
                // non-ASCII char.
                for(; i< n;i++){
                    if(j >= utf16Length){
                        break;
                    }else {
                        c = value.charAt(i);
                        if (c < 0x80){
                            encodedBuffer[j++] = (byte) c;
                        }else {
                            break;
                        }
                    }
                }

                if(i != n){
                    for(; i < n; i++){
                        c = value.charAt(i);
                        if(c < 0X80 && j < utf16Length){


                            encodedBuffer[j++] = (byte) c;
                        }else if(c < 0X800 && j <= utf16Length - 2){

                            // Two-byte form. The byte cast keeps only the low eight bits, so 0x3C0
                            // acts as the 0xC0 lead marker: 'é' (0xE9) becomes C3 A9.
                            encodedBuffer[j++] = (byte)( (c >>> 6) | 0X3C0 );
                            encodedBuffer[j++] = (byte)( ( c & 0X3F ) | 0X80 );
                        }else if( ( c < 0xD800 || c > 0XDFFF ) && j <= utf16Length - 3 ){

                                // Three-byte form for the other non-surrogate chars; after the
                                // cast, 0x1E0 supplies the 0xE0 lead.
                                encodedBuffer[j++] = (byte) ((c >>> 12) | 0X1E0);
                                encodedBuffer[j++] = (byte) (((c >>> 6) & 0X3F) | 0X80);
                                encodedBuffer[j++] = (byte) ((c & 0X3F) | 0X80);

                        }else if(j <= utf16Length - 4){
                            final char low;
                            // A high surrogate must be followed by its low partner. The pair
                            // becomes one code point written in four bytes, and i has moved past
                            // the low half.
                            if (i + 1 == n || !Character.isSurrogatePair(c, (low = value.charAt(++i)))) {
                                throw new RuntimeException("utf16Length" );
                            }
                            final int codePoint = Character.toCodePoint( c, low);
                            encodedBuffer[j++] = ((byte) ((codePoint >> 18) | 0XF0));
                            encodedBuffer[j++] = ((byte) ((codePoint >> 12 & 0X3F) | 0X80));
                            encodedBuffer[j++] = ((byte) ((codePoint >> 6 & 0X3F) | 0X80));
                            encodedBuffer[j++] = ((byte) ((codePoint & 0X3F) | 0X80));
                        }else{
                            // A surrogate without its partner throws "utf16Length".
                            if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE
                                    && (i + 1 == n || !Character.isSurrogatePair(c, value.charAt(i + 1)))) {
                                throw new RuntimeException("utf16Length");
                            }
                            throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + j);
                        }
                    }
                }

                // j is the encoded byte count and becomes the length prefix.
                writeRawVarint32( j );
                output.write(encodedBuffer, 0, j );
                break;
        }
    }

    public final void writeRawVarint64( long value) {
        switch (2){
            default:
                while (true) {
                    // Seven bits per byte, low bits first, with the high bit set on every byte but
                    // the last, so 300 becomes AC 02. The unsigned shift ends a negative value
                    // after ten bytes.
                    if ((value & ~0x7FL) == 0) {
                        output.write((byte) value);
                        return;
                    } else {
                        output.write(( (int) value & 0x7F | 0x80));
                        value >>>= 7;
                    }
                }
        }
    }

    public final void writeRawVarint32( int value) {
        switch (2){
            default:
                while (true) {
                    // A negative int takes five bytes here, since the unsigned shift brings in
                    // zeros.
                    if ((value & ~0x7F) == 0) {
                        output.write((byte) value);
                        return;
                    } else {
                        output.write(( value & 0x7F | 0x80));
                        value >>>= 7;
                    }
                }
        }
    }

    public final void writeTag( final int fieldNumber, final int wireType) {
        switch (1){
            default:
                // Field 1 with wire type 2 gives 0x0A.
                writeRawVarint32((fieldNumber << 3) | wireType);
                break;
        }
    }

    public final void writeInt32(int phase,  int value){
        switch (phase){
            default:
                writeTag(phase, 0);
                // Negatives go through the 64-bit writer, sign-extended to ten bytes, so -1 is
                // nine 0xFF bytes then 0x01.
                if (value >= 0) {
                    writeRawVarint32(value);
                } else {
                    writeRawVarint64(value);
                }
                break;
        }
    }

    public final void writeSInt32(int phase,  int value){
        switch (phase){
            default:
                // Wire type 0. ZigZag maps 0, -1, 1, -2 to 0, 1, 2, 3; for -2, (-4) ^ (-1) is 3.
                writeTag(phase, 0);
                // ZigZag encoding; the right-shift must be arithmetic
                writeRawVarint32((value << 1) ^ (value >> 31));
                break;
        }
    }
}
