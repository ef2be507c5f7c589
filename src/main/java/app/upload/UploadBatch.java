package app.upload;

import java.util.ArrayList;

/** Files uploaded together. */
public class UploadBatch {
    public ArrayList<UploadTask> tasks = new ArrayList<>();
}
