package com.valbelix.minda.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valbelix.minda.App;
import com.valbelix.minda.di.components.ApplicationComponent;

/**
 * Sets the screen's layout, injects it, keeps its presenter in a {@link BaseViewModel}, attaches the
 * screen as the presenter's view and tells the presenter it was created.
 */
public abstract class BaseActivity<V extends BaseContract.View, P extends BaseContract.Presenter<V>>
        extends AppCompatActivity {

    private BaseViewModel<V, P> viewModel;

    protected abstract int getLayoutResId();

    protected abstract P initPresenter();

    protected abstract void injectDependencies();

    public P getPresenter() {
        return viewModel.getPresenter();
    }

    public ApplicationComponent getApplicationComponent() {
        return ((App) getApplication()).getApplicationComponent();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        injectDependencies();
        viewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        if (viewModel.getPresenter() == null) {
            viewModel.setPresenter(initPresenter());
        }
        getPresenter().attachView((V) this);
        getPresenter().onCreated();
    }
}
