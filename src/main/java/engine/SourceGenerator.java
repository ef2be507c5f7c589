package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

/**
 * State of one image load from its original source: the load in flight, data waiting to be
 * written to the disk cache, and the callback told when data is ready or the load failed.
 */
public class SourceGenerator {
    public LoadData loadingData;
    public Helper helper;
    public Object dataToCache;
    public FetcherReadyCallback callback;
    public DataCacheKey originalKey;

    /** Settings of the request being loaded. */
    public static class Helper {
        public DiskCacheStrategy diskCacheStrategy;
    }

    /** Told when the fetcher has data, or failed, for the source. */
    public interface FetcherReadyCallback {
        void reschedule();

        void onDataFetcherReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

        void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher fetcher, DataSource dataSource);
    }
}
