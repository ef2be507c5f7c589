/*
 * Wraps an already encoded payload in a JSON envelope. Its "pinfo" field holds the formatted
 * template text after encryption and encoding, and its "els" array holds the payload text. The
 * LogEntryEncoder is handed to the PayloadCodec superclass constructor.
 */
package app.map;

import android.text.TextUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import codec.PayloadCodec;

public final class EncryptedBodyTransform extends PayloadCodec {
    public final String template;
    public final CipherCodec cipher;
    public final Object[] args;

    public EncryptedBodyTransform(LogEntryEncoder logEntryEncoder, CipherCodec cipherCodec, String template, Object... args) {
        super(logEntryEncoder);
        this.template = template;
        this.cipher = cipherCodec;
        this.args = args;
    }

    @Override // codec.PayloadCodec
    public final byte[] transform(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String encodeToString = ParamEncoder.encodeToString(data);
        // An empty encoded payload yields null before any formatting or encryption takes place.
        if (TextUtils.isEmpty(encodeToString)) {
            return null;
        }
        String params = "";
        // If formatting fails, the error is logged and the empty parameter string is still
        // encrypted, so an envelope is produced anyway.
        try {
            params = String.format(ParamEncoder.prepareTemplate(this.template), this.args);
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLog.log("ofm", "gpj", e);
        }
        byte[] encrypt = this.cipher.encrypt(ParamEncoder.encode(params));
        StringBuilder sb = new StringBuilder("{\"pinfo\":\"");
        sb.append(ParamEncoder.encodeToString(encrypt));
        sb.append("\",\"els\":[");
        // The payload text is inserted without quotes. For payload text X and ciphertext text Y
        // the result is {"pinfo":"Y","els":[X]}.
        sb.append(encodeToString);
        sb.append("]}");
        return ParamEncoder.encode(sb.toString());
    }
}
