/*
 * Applies one of two byte transforms, chosen by kind. Kind 0 is built around a given codec and
 * puts a timestamp and random UUID header in front of the data. Kind 1 is built with no successor
 * and packs the data into a zip archive with a single entry. Both run through the transform
 * override of PayloadCodec.
 */
package app.map;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import codec.PayloadCodec;

public final class LogEntryEncoder extends PayloadCodec {
    public final int kind;

    public LogEntryEncoder(PayloadCodec payloadCodec) {
        super(payloadCodec);
        this.kind = 0;
    }

    /**
     * After super(0, 0), the successor field is explicitly left null for the kind 1 form.
     */
    public LogEntryEncoder() {
        super(0, 0);
        this.kind = 1;
        this.successor = null;
    }

    @Override // codec.PayloadCodec
    public final byte[] transform(byte[] data) {
        switch (this.kind) {
            case 0:
                // Header: timestamp, space, UUID, space (53 characters in total)
                StringBuffer hSb = new StringBuffer();
                hSb.append(new SimpleDateFormat("yyyyMMdd HHmmss").format(new Date()));
                hSb.append(" ");
                hSb.append(UUID.randomUUID().toString());
                hSb.append(" ");
                // The length check expects 15 date characters, 1 space, 36 UUID characters and 1
                // space, which add up to 53. Any other header length yields an empty array instead
                // of a prefix of unexpected size.
                if (hSb.length() != 53) {
                    return new byte[0];
                }
                byte[] byteArray = ParamEncoder.encode(hSb.toString());
                // Data must be non-null in this branch. The result length is the encoded header
                // length plus data.length, with the header bytes first.
                byte[] combined = new byte[byteArray.length + data.length];
                System.arraycopy(byteArray, 0, combined, 0, byteArray.length);
                System.arraycopy(data, 0, combined, byteArray.length, data.length);
                return combined;
            default:
                String[] tags = ParamEncoder.tags;
                // Null or empty input returns null without creating any stream.
                if (data != null && data.length != 0) {
                    byte[] zipped = null;
                    ZipOutputStream zipOutputStream = null;
                    ByteArrayOutputStream byteArrayOutputStream = null;
                    try {
                        byteArrayOutputStream = new ByteArrayOutputStream();
                        zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
                        zipOutputStream.putNextEntry(new ZipEntry("log"));
                        zipOutputStream.write(data);
                        zipOutputStream.closeEntry();
                        // finish completes the archive before toByteArray is called, so the copy
                        // holds the whole zip. On any failure zipped stays null, and null is
                        // returned.
                        zipOutputStream.finish();
                        zipped = byteArrayOutputStream.toByteArray();
                    } catch (Throwable e) {
                        ErrorLog.log("ut", "zp", e);
                    } finally {
                        // Each stream is closed in its own try, so a failed close is logged
                        // without skipping the other close.
                        if (zipOutputStream != null) {
                            try {
                                zipOutputStream.close();
                            } catch (Throwable e) {
                                ErrorLog.log("ut", "zp1", e);
                            }
                        }
                        if (byteArrayOutputStream != null) {
                            try {
                                byteArrayOutputStream.close();
                            } catch (Throwable e) {
                                ErrorLog.log("ut", "zp2", e);
                            }
                        }
                    }
                    return zipped;
                }
                return null;
        }
    }
}
