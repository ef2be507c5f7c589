package app.loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/** Makes the Glide data fetcher for a content Uri. */
public interface FetcherFactory {
    DataFetcher createFetcher(Uri uri);
}
