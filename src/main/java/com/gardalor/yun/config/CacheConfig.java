package com.gardalor.yun.config;

/**
 * Lifetime of the repositories' in-memory caches.
 */
public class CacheConfig {
    /**
     * Milliseconds a cached value stays fresh.
     */
    public static final long CACHE_DURATION = 60 * 1000L;
}
