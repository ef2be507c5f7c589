/*
 * Copies the content behind a content or file Uri into the app cache directory under a base name
 * the caller chooses, after checking a size limit that depends on the type. The provider is
 * queried twice: once for the display name, whose extension is appended, and once for the reported
 * size. Only after both checks is the data streamed across in 4 KB chunks.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.cynoria.common.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public abstract class FileCopier {
    static {
        new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(true).build();
    }

    public static File copyUriToCache(Context context, Uri uri, String name, int type) throws IOException {
        long MAX_SIZE_BYTES;
        // Type 0 allows 2 MB and type 1 allows 10 MB; any other type is rejected before the Uri is
        // touched.
        if (type == 0) {
            MAX_SIZE_BYTES = 2 * 1024 * 1024L;
        } else if (type == 1) {
            MAX_SIZE_BYTES = 10 * 1024 * 1024L;
        } else {
            throw new IllegalArgumentException("Invalid file type: " + type);
        }

        String displayName = null;
        String scheme = uri.getScheme();
        if (scheme != null && scheme.equals("content")) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (columnIndex != -1) {
                        displayName = cursor.getString(columnIndex);
                    }
                }
            }
        } else if (scheme != null && scheme.equals("file")) {
            displayName = uri.getLastPathSegment();
        }

        // Extension rule: base "avatar" with display name "IMG_1.png" becomes "avatar.png". A
        // display name with no dot falls back to .jpg for type 0 or .mp4 for type 1, and a missing
        // or empty display name leaves the base name bare.
        if (displayName != null && !displayName.isEmpty()) {
            if (displayName.contains(".")) {
                name = name + displayName.substring(displayName.lastIndexOf("."));
            } else if (type == 0) {
                name = name + ".jpg";
            } else if (type == 1) {
                name = name + ".mp4";
            }
        }

        long fileSize = 0;
        String uriScheme = uri.getScheme();
        if (uriScheme != null && uriScheme.equals("content")) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (columnIndex != -1) {
                        fileSize = cursor.getLong(columnIndex);
                    }
                }
            }
        } else if (uriScheme != null && uriScheme.equals("file")) {
            File tempFile = new File(uri.getPath());
            fileSize = tempFile.length();
        }

        // fileSize stays 0 when the provider reports no size or the scheme is neither content nor
        // file, and then the check passes. The message ends with the limit, for example 10MB for
        // type 1.
        if (fileSize > MAX_SIZE_BYTES) {
            throw new IOException(context.getString(R.string.file_size_exceeds_the_maximum_limit) + MAX_SIZE_BYTES / (1024 * 1024) + "MB");
        }

        // An existing cache file with the same name is overwritten. Both streams are closed by
        // try-with-resources, even when the IOException for a null stream is thrown.
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream outputStream = new FileOutputStream(file);
             InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            if (inputStream == null) {
                throw new IOException("Failed to open InputStream for URI: " + uri);
            }
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return file;
        }
    }
}
