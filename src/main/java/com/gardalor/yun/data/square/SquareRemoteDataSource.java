/*
 * Fetches square data from the server: search words, a paged search of works filtered by tag, a
 * title search by keyword, the comments of a work, and posting a comment. Each request checks the
 * parsed ret against ApiFactory.SUCCESS_CODE and then either delivers the data, the server's ret
 * and msg, or the caught exception to the caller's callback. refreshSquareArticle is the only
 * method that writes the isLoadAllSquareArticle field, and isLoadAllSquareArticle is the only
 * method that reads it.
 */
package com.gardalor.yun.data.square;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.TypeReference;
import com.gardalor.yun.api.WorksSearchApi;
import com.gardalor.yun.config.ApiFactory;
import com.gardalor.yun.data.AesDecodeCallBack;
import com.gardalor.yun.data.YqFilmApiResponse;
import com.gardalor.yun.data.entity.ArticleComment;
import com.gardalor.yun.data.entity.SearchIndex;
import com.gardalor.yun.data.entity.SearchKey;
import com.gardalor.yun.data.entity.SearchTime;
import com.gardalor.yun.data.entity.SquareHome;

import java.util.List;

import mlnx.com.fangutils.Utils.JsonUtils;
import mlnx.com.fangutils.Utils.Logger;
import mlnx.com.fangutils.http.callback.HttpCallback;
import mlnx.com.fangutils.http.client.HttpClient;

/**
 * Each call builds the API from the shared ApiFactory.httpClient. It wraps the inner callback in
 * AesDecodeCallBack, so onSuccess receives the decoded response text. Each call then parses it
 * into a YqFilmApiResponse.
 */
public class SquareRemoteDataSource implements SquareDataSource {
  /**
   * Set on every successful refreshSquareArticle and left unchanged on failure, so it describes
   * the last page that loaded successfully and is false before any load.
   */
  private boolean isLoadAllSquareArticle;

  @Override
  public void refreshSearchKey(@NonNull final HttpCallback.ResultCallback<SearchIndex> callback) {
    final HttpClient httpClient = ApiFactory.httpClient;
    // The API object is requested from the shared client on every call instead of being kept in a
    // field.
    WorksSearchApi api = httpClient.create(WorksSearchApi.class);
    // The raw response goes to AesDecodeCallBack first, and only its decoded text reaches the
    // inner callback below.
    httpClient.execute(api.getSearchWords(), new AesDecodeCallBack(
      new HttpCallback.ResultCallback<String>() {
        @Override
        public void onSuccess(String result) {
          Logger.log(result);
          try {
            // The anonymous TypeReference subclass keeps the generic SearchIndex argument, so data
            // is parsed as SearchIndex items.
            YqFilmApiResponse<SearchIndex> response = JsonUtils.parse(result, new TypeReference<YqFilmApiResponse<SearchIndex>>() {
            });
            // Calling equals on the constant means that a missing ret falls to the error branch
            // instead of throwing.
            if (ApiFactory.SUCCESS_CODE.equals(response.getRet())) {
              // Only the first element of data is delivered; a null or empty data list throws here
              // and ends in the catch below as onError.
              callback.onSuccess(response.getData().get(0));
            } else {
              callback.onError(null, response.getRet(), response.getMsg());
            }
          } catch (Exception e) {
            // Parse failures and a missing data element reach the caller with the exception and a
            // null code and message, unlike server rejections, which carry ret and msg.
            callback.onError(e, null, null);
          }
        }

        @Override
        public void onError(Throwable e, String code, String error) {
          // Transport and decoding errors are passed through unchanged.
          callback.onError(e, code, error);
        }
      }));
  }

  @Override
  public void getSearchKey(@NonNull HttpCallback.ResultCallback<SearchIndex> callback) {

  }

  @Override
  public void getLocalSearchKey(@NonNull HttpCallback.ResultCallback<List<SearchKey>> callback) {
  }

  @Override
  public void refreshLocalSearchKey(@NonNull HttpCallback.ResultCallback<List<SearchKey>> callback) {

  }

  @Override
  public void insertLocalSearchKey(@Nullable SearchKey searchKey, @NonNull HttpCallback.ResultCallback<String> callback) {

  }

  @Override
  public void delAllLocalSearchKey(@NonNull HttpCallback.ResultCallback<String> callback) {

  }

  @Override
  public void refreshSquareArticle(@NonNull final int pageid, @NonNull int pageSize, @NonNull String tag, @NonNull final HttpCallback.ResultCallback<SquareHome> callback) {
    final HttpClient httpClient = ApiFactory.httpClient;
    WorksSearchApi api = httpClient.create(WorksSearchApi.class);
    // pageid, pageSize and tag are sent as given, and the two trailing literal arguments are fixed
    // for every call.
    httpClient.execute(api.searchWorks(pageid, pageSize, tag, 2, 31), new AesDecodeCallBack(
      new HttpCallback.ResultCallback<String>() {

        @Override
        public void onSuccess(String result) {
          Logger.log(result);
          try {
            YqFilmApiResponse<SquareHome> response = JsonUtils.parse(result, new TypeReference<YqFilmApiResponse<SquareHome>>() {
            });
            if (ApiFactory.SUCCESS_CODE.equals(response.getRet())) {
              // Fewer items than requested means the last page: with pageSize 10, a count of 7
              // sets the flag to true, while a count of 10 sets it to false, so the next page is
              // still tried.
              if (response.getData().get(0).getCount() < pageSize) {
                isLoadAllSquareArticle = true;
              } else {
                isLoadAllSquareArticle = false;
              }
              // The flag is updated before the callback runs, so a caller that checks
              // isLoadAllSquareArticle inside onSuccess sees the value for this page.
              callback.onSuccess(response.getData().get(0));
            } else {
              callback.onError(null, response.getRet(), response.getMsg());
            }
          } catch (Exception e) {
            callback.onError(e, null, null);
          }
        }

        @Override
        public void onError(Throwable e, String code, String error) {
          callback.onError(e, code, error);
        }
      }));
  }

  @Override
  public void getSquareArticle(@NonNull int pageid, @NonNull int pageSize, @NonNull String tag, @NonNull HttpCallback.ResultCallback<SquareHome> callback) {

  }

  @Override
  public void loadMoreSquareArticle(@NonNull int pageid, @NonNull int pageSize, @NonNull String tag, @NonNull HttpCallback.ResultCallback<SquareHome> callback) {

  }

  @Override
  public boolean isLoadAllSquareArticle() {
    return isLoadAllSquareArticle;
  }

  @Override
  public void getSearchTime(@NonNull String keyword, @NonNull final HttpCallback.ResultCallback<List<SearchTime>> callback) {
    final HttpClient httpClient = ApiFactory.httpClient;
    WorksSearchApi api = httpClient.create(WorksSearchApi.class);
    httpClient.execute(api.searchTitle(keyword), new AesDecodeCallBack(
      new HttpCallback.ResultCallback<String>() {
        @Override
        public void onSuccess(String result) {
          Logger.log(result);
          try {
            YqFilmApiResponse<SearchTime> response = JsonUtils.parse(result, new TypeReference<YqFilmApiResponse<SearchTime>>() {
            });
            if (ApiFactory.SUCCESS_CODE.equals(response.getRet())) {
              // Unlike the other requests, the whole data list is delivered, so an empty list is a
              // successful result here.
              callback.onSuccess(response.getData());
            } else {
              callback.onError(null, response.getRet(), response.getMsg());
            }
          } catch (Exception e) {
            callback.onError(e, null, null);
          }
        }

        @Override
        public void onError(Throwable e, String code, String error) {
          callback.onError(e, code, error);
        }
      }));
  }

  @Override
  public void getComments(@NonNull String workId, @NonNull final HttpCallback.ResultCallback<ArticleComment> callback) {
    final HttpClient httpClient = ApiFactory.httpClient;
    WorksSearchApi api = httpClient.create(WorksSearchApi.class);
    httpClient.execute(api.getCommentsChat(workId), new AesDecodeCallBack(
      new HttpCallback.ResultCallback<String>() {
        @Override
        public void onSuccess(String result) {
          Logger.log(result);
          try {
            YqFilmApiResponse<ArticleComment> response = JsonUtils.parse(result, new TypeReference<YqFilmApiResponse<ArticleComment>>() {
            });
            if (ApiFactory.SUCCESS_CODE.equals(response.getRet())) {
              // As with the search words, only the first item is passed on.
              callback.onSuccess(response.getData().get(0));
            } else {
              callback.onError(null, response.getRet(), response.getMsg());
            }
          } catch (Exception e) {
            callback.onError(e, null, null);
          }
        }

        @Override
        public void onError(Throwable e, String code, String error) {
          callback.onError(e, code, error);
        }
      }));
  }


  @Override
  public void subComment(@NonNull String workId, @NonNull String comment, @NonNull HttpCallback.ResultCallback<String> callback) {
    final HttpClient httpClient = ApiFactory.httpClient;
    WorksSearchApi api = httpClient.create(WorksSearchApi.class);
    httpClient.execute(api.setUserWorksComments(workId, comment), new AesDecodeCallBack(
      new HttpCallback.ResultCallback<String>() {
        @Override
        public void onSuccess(String result) {
          Logger.log(result);
          try {
            YqFilmApiResponse<String> response = JsonUtils.parse(result, new TypeReference<YqFilmApiResponse<String>>() {
            });
            if (ApiFactory.SUCCESS_CODE.equals(response.getRet())) {
              // The parsed data is not used; a successful post reports only the fixed string
              // "success".
              callback.onSuccess("success");
            } else {
              callback.onError(null, response.getRet(), response.getMsg());
            }
          } catch (Exception e) {
            callback.onError(e, null, null);
          }
        }

        @Override
        public void onError(Throwable e, String code, String error) {
          callback.onError(e, code, error);
        }
      }));
  }
}
