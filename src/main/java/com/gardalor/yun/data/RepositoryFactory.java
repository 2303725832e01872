/*
 * Holds one shared instance that, when built, takes each of four repository singletons and gives
 * each a new local and remote data source. The static getters all go through getInstance, so the
 * first access to any repository runs this setup for all four.
 */
package com.gardalor.yun.data;

import com.gardalor.yun.data.circle.CircleLocalDataSource;
import com.gardalor.yun.data.circle.CircleRemoteDataSource;
import com.gardalor.yun.data.circle.CircleRepository;
import com.gardalor.yun.data.login.LoginUserLocalDataSource;
import com.gardalor.yun.data.login.LoginUserRemoteDataSource;
import com.gardalor.yun.data.login.LoginUserRepository;
import com.gardalor.yun.data.square.SquareLocalDataSource;
import com.gardalor.yun.data.square.SquareRemoteDataSource;
import com.gardalor.yun.data.square.SquareUserRepository;
import com.gardalor.yun.data.top.FlowerTopLocalDataSource;
import com.gardalor.yun.data.top.FlowerTopRemoteDataSource;
import com.gardalor.yun.data.top.FlowerTopRepository;

public class RepositoryFactory implements ClearAll {

    private LoginUserRepository loginUserRepository;
    private SquareUserRepository squareUserRepository;
    private FlowerTopRepository mFlowerTopRepository;
    private CircleRepository circleRepository;

    /**
     * The four init calls run in this order, once per constructed factory, before getInstance
     * hands the instance out.
     */
    public RepositoryFactory() {
        initLoginUser();
        initSquareUser();
        initCircle();
        initFlowerTop();
    }

    /**
     * The body is empty, so calling this leaves all four repositories and their data sources as
     * they are.
     */
    @Override
    public void clearAll() {
    }

    public static CircleRepository getCircleRepository() {
        return getInstance().circleRepository;
    }

    public static FlowerTopRepository getFlowerTopRepository() {
        return getInstance().mFlowerTopRepository;
    }

    /**
     * Being volatile, a thread that reads a non-null value here sees a fully constructed factory
     * whose repositories are already initialised.
     */
    public static volatile RepositoryFactory instance;

    /**
     * The unlocked first check skips locking once the instance exists. The second check, inside
     * the lock, stops two threads that both saw null from each building a factory.
     */
    public static RepositoryFactory getInstance() {
        if (instance == null) {
            synchronized (RepositoryFactory.class) {
                if (instance == null) {
                    instance = new RepositoryFactory();
                }
            }
        }
        return instance;
    }

    public static SquareUserRepository getSquareUserRepository() {
        return getInstance().squareUserRepository;
    }

    public static LoginUserRepository getLoginUserRepository() {
        return getInstance().loginUserRepository;
    }

    private void initLoginUser() {
        loginUserRepository = LoginUserRepository.getInstance();
        // Each repository gets a fresh pair of data sources, local first and remote second.
        loginUserRepository.init(new LoginUserLocalDataSource(), new LoginUserRemoteDataSource());
    }

    private void initSquareUser() {
        squareUserRepository = SquareUserRepository.getInstance();
        squareUserRepository.init(new SquareLocalDataSource(), new SquareRemoteDataSource());
    }

    private void initCircle() {
        circleRepository = CircleRepository.getInstance();
        circleRepository.init(new CircleLocalDataSource(), new CircleRemoteDataSource());
    }

    private void initFlowerTop() {
        mFlowerTopRepository = FlowerTopRepository.getInstance();
        mFlowerTopRepository.init(new FlowerTopLocalDataSource(), new FlowerTopRemoteDataSource());
    }
}
