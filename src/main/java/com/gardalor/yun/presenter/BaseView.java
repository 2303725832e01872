/*
 * Generic view contract whose type argument is the presenter it receives through setPresenter.
 */
package com.gardalor.yun.presenter;

import androidx.annotation.NonNull;

public interface BaseView<T> {
    public void setPresenter(@NonNull T t);
}
