/*
 * Groups the view and presenter interfaces for the search, square home, comment detail and user
 * work screens. Each view is tied to its presenter type through the BaseView type argument, so
 * setPresenter takes exactly that presenter. Presenters expose load, send and submit calls. Views
 * expose callbacks in result and error-message pairs. Every presenter interface here extends
 * BasePresenter, so implementations must also provide start().
 */
package com.gardalor.yun.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardalor.yun.data.entity.ArticleComment;
import com.gardalor.yun.data.entity.SearchIndex;
import com.gardalor.yun.data.entity.SearchKey;
import com.gardalor.yun.data.entity.SearchTime;
import com.gardalor.yun.data.entity.SendFlowerBean;
import com.gardalor.yun.data.entity.SquareHome;
import com.gardalor.yun.data.entity.UserComplain;
import com.gardalor.yun.data.entity.UserWordCenter;
import com.gardalor.yun.data.entity.WordDetail;
import com.gardalor.yun.presenter.BasePresenter;
import com.gardalor.yun.presenter.BaseView;

import java.util.List;

/**
 * Only a namespace: the nested interfaces carry no shared state, and each pair is implemented on
 * its own.
 */
public interface SearchContract {
    /*搜索frame相关*/
    interface SearchTimeView extends BaseView<SearchTimePresenter> {
        void showSearchTimes(List<SearchTime> searchTimes);

        void getSearchTimeError(String message);
    }

    interface SearchTimePresenter extends BasePresenter {
        /**
         * Takes the word whose search times are wanted and returns nothing, so results can only
         * come back through a SearchTimeView.
         */
        void loadSearchTimes(String word);
    }

    /**
     * Receives only the outcome of saving a search key; insertSuccess carries no data.
     */
    interface SearchKeyView extends BaseView<SearchKeyPresenter> {
        void insertSuccess();

        void insertError(String message);
    }

    interface SearchKeyPresenter extends BasePresenter {
        /**
         * The key is marked nullable, so implementations must accept null here.
         */
        void saveSearchKey(@Nullable SearchKey key);
    }

    /*广场首页搜索页面数据展示...*/
    interface SquareSearchView extends BaseView<SquarePresenter> {
        void showSquareSearch(SearchIndex searchIndex);

        void showSearchKeys(List<SearchKey> keys);

        void showSquareSearchFailed(String message);

        void showSearchLoading();

        void showSearchError(String message);

        void getSquareSearchError(String message);
    }

    /**
     * Pairs with SquareView. It can load one article page by page number and tag, and it can also
     * load the square search data.
     */
    interface SquareArticlePresenter extends BasePresenter {
        void loadSquareArticlePage(int page, String tag);

        void loadSquareSearch();
    }

    /**
     * Takes no arguments: keys, articles and the home page are each requested without a page or
     * filter.
     */
    interface SquarePresenter extends BasePresenter {
        void loadSquareKeys();

        void loadSquareArticle();

        void loadSquareHome();
    }

    /**
     * Shares showSquareSearch and getSquareSearchError with SquareSearchView, but is bound to the
     * other square presenter.
     */
    interface SquareView extends BaseView<SquareArticlePresenter> {
        void showSquareArticle(SquareHome squareHome);

        void showSquareSearch(SearchIndex searchIndex);

        void getSquareArticleError(String message);

        void getSquareSearchError(String message);
    }

    /*详情评论页面相关*/
    interface CommentView extends BaseView<CommentPresenter> {
        void showWordDetail(WordDetail wordDetail);

        void getWordDetailError(String message);

        void showComments(ArticleComment articleComment);

        void getCommentError(String message);

        void sendSuccess(String message);

        void sendFailed(String message);

        void userWorkLookSuccess();

        void userWorkLookError(String message);

        void subCommentError(String message);

        void submitError(String message);

        void submitSuccess();

        void showUserComplain(UserComplain userComplain);

        void getUserComplainError(String message);

        void subCommentSuccess();

        void showSendFlowerDialog(SendFlowerBean sendFlowerBean);
    }

    /**
     * Most calls take non-null strings. loadComments takes no arguments, so the target must be
     * known to the implementation beforehand.
     */
    interface CommentPresenter extends BasePresenter {
        void loadComments();

        void loadUserComplain(@NonNull String id);

        void submitSubComment(@NonNull String content);

        void lookUserWork(@NonNull String userId);

        void submitComplain(@NonNull String userId, @NonNull String content, @NonNull String commentId);

        void loadWordDetail(String wordId);

        void sendComment(@NonNull String content, @NonNull String commentId);

        /**
         * Flower name and price are passed as strings, and gift_num as an int count.
         */
        void sendFlower(@NonNull String flowerName, @NonNull String flowerPrice, @NonNull int gift_num);
    }

    /*用户作品和用户评论相关*/
    interface UserWordView extends BaseView<UserWordPresenter> {
        void showUserWordCenter(UserWordCenter userWordCenter);

        void getUserWordCenterError(String message);

        void showUserComplain(UserComplain userComplain);

        void getUserComplainError(String message);

        void sendSuccess(String message);

        void sendFailed(String message);

        void submitSuccess();

        void submitError(String message);

        void showSendFlowerDialog(SendFlowerBean bean);
    }

    interface UserWordPresenter extends BasePresenter {
        void loadUserWordCenter();

        /**
         * Pages through one user's works by user id and page number.
         */
        void loadUserWords(@NonNull String userId, @NonNull int page);

        void submitUserComplain(@NonNull String userId, @NonNull String content, @NonNull String words);

        void loadUserComplain(@NonNull String userId);

        void sendFlowers(@NonNull String flowerId, @NonNull String giftPirce, @NonNull int giftNum);
    }
}
