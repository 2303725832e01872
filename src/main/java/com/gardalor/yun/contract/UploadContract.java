/*
 * Declares the upload screen's view and presenter. Both build on UserContract's app-setting
 * interfaces, so an upload screen also takes part in loading app settings. The presenter loads the
 * upload index, deletes an uploaded file, and sends images, video or cover parts as multipart
 * bodies to a space. It can also send a file chunk by chunk. The view gets a result or an
 * error-message callback for each of these.
 */
package com.gardalor.yun.contract;

import androidx.annotation.NonNull;

import com.gardalor.yun.data.entity.UploadFile;
import com.gardalor.yun.data.entity.UploadIndex;

import java.util.List;

import okhttp3.MultipartBody;

public interface UploadContract {
    /**
     * Passing UploadPresenter as the type argument means setPresenter on this view receives the
     * upload presenter, which also carries loadAppSetting.
     */
    interface UploadView extends UserContract.AppSettingView<UploadPresenter> {
        void showUploadIndex(UploadIndex uploadIndex);

        void getUploadIndexError(String message);

        void showUpFile(String upFileId);

        void uploadSuccess(List<UploadFile> files);

        void uploadError(String message);

        void uploadVideoSuccess(List<UploadFile> files);

        void uploadVideoError(String message);

        void uploadCoverSuccess(List<UploadFile> files);

        void uploadCoverError(String message);

        void getUpError(String message);

        void userDelSuccess();

        void userDelError(String message);
    }

    interface UploadPresenter extends UserContract.AppSettingPresenter {
        void loadUploadIndex();

        void deleteUpload(@NonNull String fileId);

        /**
         * Each call carries a spaceId and a list of prepared OkHttp multipart parts, so the caller
         * builds the parts before calling.
         */
        void uploadImages(@NonNull String spaceId, @NonNull List<MultipartBody.Part> imageParts);

        void uploadVideo(@NonNull String spaceId, @NonNull List<MultipartBody.Part> videoParts);

        void uploadCover(@NonNull String spaceId, @NonNull List<MultipartBody.Part> videoParts);

        /**
         * One call per chunk. The chunk arrives as a String with its index, under the fileId and
         * fileName it belongs to.
         */
        void uploadFileChunk(
                @NonNull String fileId,
                @NonNull String fileName,
                @NonNull String chunk,
                @NonNull int chunkNize,
                @NonNull int chunkIndex
        );
    }
}
