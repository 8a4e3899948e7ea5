/*
 * Unlike BaseActivity, the presenter lives in a plain field rather than a ViewModel, so each new
 * view gets a fresh presenter from initPresenter in onViewCreated. onDestroy calls onDestroyed
 * only when a presenter was ever made, which clears the presenter's subscriptions and detaches the
 * view.
 */
package com.valbelix.minda.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates the fragment's layout, then injects it, attaches it to its presenter and tells the
 * presenter it was created, once its views exist.
 */
public abstract class BaseFragment<V extends BaseContract.View, P extends BaseContract.Presenter<V>>
        extends Fragment {

    private P presenter;

    protected abstract int getLayoutResId();

    protected abstract P initPresenter();

    protected abstract void injectDependencies();

    public P getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs first, so an initPresenter that returns an injected field finds it set.
        injectDependencies();
        presenter = initPresenter();
        presenter.attachView((V) this);
        presenter.onCreated();
    }

    @Override
    public void onDestroy() {
        // Stays null if the fragment is destroyed before onViewCreated ever ran.
        if (presenter != null) {
            presenter.onDestroyed();
        }
        super.onDestroy();
    }
}
