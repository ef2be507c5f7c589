package app.upload;

import java.util.ArrayList;

/**
 * A resumable upload: its pieces and the token the server gave for the whole file.
 */
public class UploadState {
    public ArrayList<UploadSession> sessions = new ArrayList<>();
    public String token;
    /** Upload id the server gave the resumable upload; null until it starts. */
    public String lastResult;
    /** When that upload id expires (server time text); null until it starts. */
    public String lastError;
}
