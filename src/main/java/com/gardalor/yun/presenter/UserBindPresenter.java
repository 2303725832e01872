/*
 * Implements the user-bind presenter contract, keeping the view and login-user repository given to
 * its constructor.
 */
package com.gardalor.yun.presenter;

import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.contract.AppInfoContract;

public class UserBindPresenter implements AppInfoContract.UserBindPresenter {
    private AppInfoContract.UserBindView view;
    private LoginUserRepository repository;

    /**
     * Both collaborators are stored as given; nothing is requested when the presenter is built.
     */
    public UserBindPresenter(AppInfoContract.UserBindView view, LoginUserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void sendVerifyCode(String phone) {

    }

    @Override
    public void start() {

    }
}
