package app.dao;

/** One extraction: cancelToken (a task.CancelFlag) stops it; entryNames lists the files, ';'-separated. */
public class UnzipRequest {
    public Object cancelToken;
    public String entryNames;
}
