/*
 * Common presenter contract: a presenter only has to offer start().
 */
package com.gardalor.yun.presenter;

public interface BasePresenter {
    void start();
}
