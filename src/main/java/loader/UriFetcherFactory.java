package loader;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/** Builds the data fetcher that reads a content Uri. */
public interface UriFetcherFactory {
    DataFetcher buildFetcher(Uri uri);
}
