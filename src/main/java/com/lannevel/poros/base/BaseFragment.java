package com.lannevel.poros.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lannevel.base.event.BaseEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import de.greenrobot.event.EventBus;

/**
 * The base of the older screens' pages: inflates the layout, binds its views (butterknife), lets
 * the page set itself up, tells it when it is first shown (onFirstShow, then onLazyLoad), and
 * hands it the events posted on EventBus while its view lives.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    private boolean shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView(savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!shown) {
            shown = true;
            onFirstShow();
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void onEventMainThread(BaseEvent event) {
        onRefreshEvent(event);
    }

    protected abstract int getLayoutId();

    protected abstract String getPageName();

    protected abstract void initView(Bundle savedInstanceState);

    protected void onRefreshEvent(BaseEvent event) {
    }

    protected void onLazyLoad() {
    }

    protected void onFirstShow() {
    }

    /** Asks the page to load again after a failed load. */
    protected void onRetry() {
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
