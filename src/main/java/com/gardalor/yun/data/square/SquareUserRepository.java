/*
 * Process-wide singleton that fronts the local and remote square sources and adds time-limited
 * caches for the search-word index and the stored search keys. init must run before any other
 * method, because the source fields stay null until then. Each cache is stamped when it is filled,
 * and get methods refresh once CacheConfig.CACHE_DURATION has elapsed. Article pages, title search
 * and comments pass straight to the remote source with no caching.
 */
package com.gardalor.yun.data.square;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardalor.yun.config.CacheConfig;
import com.gardalor.yun.data.ClearAll;
import com.gardalor.yun.data.entity.ArticleComment;
import com.gardalor.yun.data.entity.SearchIndex;
import com.gardalor.yun.data.entity.SearchKey;
import com.gardalor.yun.data.entity.SearchTime;
import com.gardalor.yun.data.entity.SquareHome;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class SquareUserRepository implements SquareDataSource, ClearAll {

  /**
   * volatile lets the double-checked locking in getInstance publish a fully built instance to
   * other threads.
   */
  private static volatile SquareUserRepository instance;

  private SquareLocalDataSource squareLocalDataSource;
  private SquareRemoteDataSource squareRemoteDataSource;

  private SearchIndex searchIndexCache;
  private long refreshSearchIndexTime;
  /**
   * The same list object is cleared and refilled rather than replaced, so a caller that kept a
   * reference sees later contents.
   */
  private List<SearchKey> searchKeysCache = new ArrayList<>();
  private long refreshSearchKeyTime;

  public static SquareUserRepository getInstance() {
    if (instance == null) {
      synchronized (SquareUserRepository.class) {
        if (instance == null) {
          instance = new SquareUserRepository();
        }
      }
    }
    return instance;
  }

  public void init(@NonNull SquareLocalDataSource squareLocalDataSource,
                   @NonNull SquareRemoteDataSource squareRemoteDataSource) {
    this.squareLocalDataSource = squareLocalDataSource;
    this.squareRemoteDataSource = squareRemoteDataSource;
  }

  @Override
  public void clearAll() {

  }

  @Override
  public void refreshSearchKey(@NonNull final HttpCallback.ResultCallback<SearchIndex> callback) {
    squareRemoteDataSource.refreshSearchKey(new HttpCallback.ResultCallback<SearchIndex>() {
      @Override
      public void onSuccess(SearchIndex searchIndex) {
        // The stamp is set only on success, so a failed refresh leaves the old cache and its age
        // as they were.
        refreshSearchIndexTime = System.currentTimeMillis();
        searchIndexCache = searchIndex;
        callback.onSuccess(searchIndexCache);
      }

      @Override
      public void onError(Throwable e, String code, String error) {
        callback.onError(e, code, error);
      }
    });
  }

  @Override
  public void getSearchKey(@NonNull HttpCallback.ResultCallback<SearchIndex> callback) {
    // The comparison uses >=, so a cache filled at time t is refreshed at exactly t +
    // CACHE_DURATION and reused only before then.
    if (searchIndexCache == null || System.currentTimeMillis() - refreshSearchIndexTime >= CacheConfig.CACHE_DURATION) {
      refreshSearchKey(callback);
    } else {
      callback.onSuccess(searchIndexCache);
    }
  }

  @Override
  public void getLocalSearchKey(@NonNull HttpCallback.ResultCallback<List<SearchKey>> callback) {
    // An empty cache always triggers a reload, and because the local source reports an empty table
    // as an error, an empty history reaches the database on every call.
    if (searchKeysCache.size() <= 0 || System.currentTimeMillis() - refreshSearchKeyTime >= CacheConfig.CACHE_DURATION) {
      refreshLocalSearchKey(callback);
    } else {
      callback.onSuccess(searchKeysCache);
    }
  }

  @Override
  public void refreshLocalSearchKey(@NonNull final HttpCallback.ResultCallback<List<SearchKey>> callback) {
    squareLocalDataSource.refreshLocalSearchKey(new HttpCallback.ResultCallback<List<SearchKey>>() {
      @Override
      public void onSuccess(List<SearchKey> data) {
        refreshSearchKeyTime = System.currentTimeMillis();
        searchKeysCache.clear();
        searchKeysCache.addAll(data);
        callback.onSuccess(searchKeysCache);
      }

      @Override
      public void onError(Throwable e, String code, String error) {
        callback.onError(e, code, error);
      }
    });
  }

  @Override
  public void insertLocalSearchKey(@Nullable SearchKey searchKey, @NonNull HttpCallback.ResultCallback<String> callback) {
    // The key cache is left as it is here, so a new key shows up only once getLocalSearchKey
    // reloads after the cache ages out.
    squareLocalDataSource.insertLocalSearchKey(searchKey, callback);
  }

  @Override
  public void delAllLocalSearchKey(@NonNull final HttpCallback.ResultCallback<String> callback) {
    squareLocalDataSource.delAllLocalSearchKey(new HttpCallback.ResultCallback<String>() {
      @Override
      public void onSuccess(String result) {
        // A zero stamp makes the next getLocalSearchKey reload. The cached list itself is not
        // cleared, so that reload finds an empty table, returns an error, and leaves the stamp at
        // zero for later calls to retry.
        refreshSearchKeyTime = 0;
        callback.onSuccess(result);
      }

      @Override
      public void onError(Throwable e, String code, String error) {
        callback.onError(e, code, error);
      }
    });
  }

  @Override
  public void refreshSquareArticle(@NonNull int pageid, @NonNull int pageSize, @NonNull String tag, @NonNull HttpCallback.ResultCallback<SquareHome> callback) {
    squareRemoteDataSource.refreshSquareArticle(pageid, pageSize, tag, callback);
  }

  @Override
  public void getSquareArticle(@NonNull int pageid, @NonNull int pageSize, @NonNull String tag, @NonNull HttpCallback.ResultCallback<SquareHome> callback) {
    // There is no article cache, so this always issues a fresh remote request.
    refreshSquareArticle(pageid, pageSize, tag, callback);
  }

  @Override
  public void loadMoreSquareArticle(@NonNull int pageid, @NonNull int pageSize, @NonNull String tag, @NonNull HttpCallback.ResultCallback<SquareHome> callback) {

  }

  @Override
  public boolean isLoadAllSquareArticle() {
    return false;
  }

  @Override
  public void getSearchTime(@NonNull String keyword, @NonNull HttpCallback.ResultCallback<List<SearchTime>> callback) {
    squareRemoteDataSource.getSearchTime(keyword, callback);
  }

  @Override
  public void getComments(@NonNull String workId, @NonNull HttpCallback.ResultCallback<ArticleComment> callback) {
    squareRemoteDataSource.getComments(workId, callback);
  }

  @Override
  public void subComment(@NonNull String workId, @NonNull String comment, @NonNull HttpCallback.ResultCallback<String> callback) {
    squareRemoteDataSource.subComment(workId, comment, callback);
  }

}
