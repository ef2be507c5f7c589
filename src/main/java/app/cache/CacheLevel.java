package app.cache;

public enum CacheLevel {
    //内存缓存
    MEM_CACHE,
    //磁盘缓存
    DISK_CACHE
}
