package com.valbelix.minda.ui.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view and the subscriptions of one screen. Java, so that subclasses reach both
 * {@code view} / {@code getView()} and {@code disposables} / {@code getDisposables()}.
 */
public abstract class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter<V> {

    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public V getView() {
        return view;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void onCreated() {
    }

    @Override
    public void onDestroyed() {
        disposables.clear();
        view = null;
    }
}
