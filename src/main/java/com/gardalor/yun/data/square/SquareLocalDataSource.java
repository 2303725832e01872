/*
 * Keeps the search-key history in the local database, reached through the application's DAO
 * session; only the four search-key methods with bodies touch storage, and isLoadAllSquareArticle
 * is fixed at false. Each of those methods calls the DAO and then its callback directly on the
 * caller's thread, so a wrapping callback in the repository has already run by the time the call
 * returns.
 */
package com.gardalor.yun.data.square;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardalor.yun.MainApplication;
import com.gardalor.yun.data.entity.ArticleComment;
import com.gardalor.yun.data.entity.SearchIndex;
import com.gardalor.yun.data.entity.SearchKey;
import com.gardalor.yun.data.entity.SearchTime;
import com.gardalor.yun.data.entity.SquareHome;

import java.util.List;

import mlnx.com.fangutils.http.callback.HttpCallback;

public class SquareLocalDataSource implements SquareDataSource {


  @Override
  public void refreshSearchKey(@NonNull HttpCallback.ResultCallback<SearchIndex> callback) {
  }

  @Override
  public void getSearchKey(@NonNull HttpCallback.ResultCallback<SearchIndex> callback) {
  }

  @Override
  public void getLocalSearchKey(@NonNull HttpCallback.ResultCallback<List<SearchKey>> callback) {
  }

  @Override
  public void refreshLocalSearchKey(@NonNull HttpCallback.ResultCallback<List<SearchKey>> callback) {

    // A query builder with no conditions lists every stored search key.
    List<SearchKey> list = MainApplication.getInstance2().getDaoSession().getSearchKeyDao().queryBuilder().list();

    // An empty table is reported as an error with empty code and message rather than as an empty
    // success, so the repository leaves its previous cache in place on that path.
    if (list.size() > 0) {
      callback.onSuccess(list);
    } else {
      callback.onError(null, "", "");
    }
  }

  @Override
  public void insertLocalSearchKey(@Nullable SearchKey searchKey, @NonNull HttpCallback.ResultCallback<String> callback) {
    try {
      // Any exception thrown by the insert is turned into onError; on success the fixed string
      // "success" is the result.
      MainApplication.getInstance2().getDaoSession().getSearchKeyDao().insert(searchKey);
      callback.onSuccess("success");
    } catch (Exception e) {
      // The caller is notified before the stack trace is printed, with an empty code and message.
      callback.onError(null, "", "");
      e.printStackTrace();
    }
  }

  @Override
  public void delAllLocalSearchKey(@NonNull HttpCallback.ResultCallback<String> callback) {
    try {
      MainApplication.getInstance2().getDaoSession().getSearchKeyDao().deleteAll();
      callback.onSuccess("success");
    } catch (Exception e) {
      e.printStackTrace();
      // Unlike the other failures in this class, this one carries "error" as its message.
      callback.onError(null, "", "error");
    }
  }

  @Override
  public void refreshSquareArticle(@NonNull int pageid, @NonNull int pageSize, @NonNull String tag, @NonNull HttpCallback.ResultCallback<SquareHome> callback) {

  }

  @Override
  public void getSquareArticle(@NonNull int pageid, @NonNull int pageSize, @NonNull String tag, @NonNull HttpCallback.ResultCallback<SquareHome> callback) {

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

  }

  @Override
  public void getComments(@NonNull String workId, @NonNull HttpCallback.ResultCallback<ArticleComment> callback) {

  }

  @Override
  public void subComment(@NonNull String workId, @NonNull String comment, @NonNull HttpCallback.ResultCallback<String> callback) {

  }
}
