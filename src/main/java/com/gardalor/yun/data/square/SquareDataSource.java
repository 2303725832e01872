/*
 * Declares the callback-based contract for the square feature: forced and cached loads of search
 * words, a stored history of search keys, paged article lists with an end-of-list flag, keyword
 * search, and reading and posting comments. The local source, the remote source and the repository
 * shown here all implement it, and results arrive through a ResultCallback, except for
 * isLoadAllSquareArticle, which returns its answer directly.
 */
package com.gardalor.yun.data.square;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardalor.yun.data.entity.ArticleComment;
import com.gardalor.yun.data.entity.SearchIndex;
import com.gardalor.yun.data.entity.SearchKey;
import com.gardalor.yun.data.entity.SearchTime;
import com.gardalor.yun.data.entity.SquareHome;

import java.util.List;

import mlnx.com.fangutils.http.callback.HttpCallback;

public interface SquareDataSource {

  void refreshSearchKey(@NonNull HttpCallback.ResultCallback<SearchIndex> callback);

  void getSearchKey(@NonNull HttpCallback.ResultCallback<SearchIndex> callback);

  void getLocalSearchKey(@NonNull HttpCallback.ResultCallback<List<SearchKey>> callback);

  void refreshLocalSearchKey(@NonNull HttpCallback.ResultCallback<List<SearchKey>> callback);

  void insertLocalSearchKey(@Nullable SearchKey searchKey, @NonNull HttpCallback.ResultCallback<String> callback);

  void delAllLocalSearchKey(@NonNull HttpCallback.ResultCallback<String> callback);

  /**
   * pageid, pageSize and tag are passed unchanged to the remote search, and pageSize also decides
   * the end-of-list flag.
   */
  void refreshSquareArticle(@NonNull int pageid, @NonNull int pageSize,
                            @NonNull String tag, @NonNull HttpCallback.ResultCallback<SquareHome> callback);

  void getSquareArticle(@NonNull int pageid, @NonNull int pageSize,
                        @NonNull String tag, @NonNull HttpCallback.ResultCallback<SquareHome> callback);

  void loadMoreSquareArticle(@NonNull int pageid, @NonNull int pageSize,
                             @NonNull String tag, @NonNull HttpCallback.ResultCallback<SquareHome> callback);

  /**
   * Meant to be checked after a page load; in the remote source it reflects only the most recent
   * refreshSquareArticle success.
   */
  boolean isLoadAllSquareArticle();

  void getSearchTime(@NonNull String keyword, @NonNull HttpCallback.ResultCallback<List<SearchTime>> callback);

  void getComments(@NonNull String workId, @NonNull HttpCallback.ResultCallback<ArticleComment> callback);

  void subComment(@NonNull String workId, @NonNull String comment, @NonNull HttpCallback.ResultCallback<String> callback);

}
