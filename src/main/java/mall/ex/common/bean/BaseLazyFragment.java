/*
 * Fragment base that loads its data once per view, on the first moment both the view exists and
 * the user can see it. Two flags track those conditions, and either event re-checks them.
 * Destroying the view clears both flags, so the next view loads again.
 */
package mall.ex.common.bean;

import android.os.Bundle;
import android.view.View;

import mall.ex.common.base.BaseFragment;

/**
 * 懒加载的 Fragment：视图建好后（getContentView、initView、initListener），第一次被用户看到时才调用
 * onLazyLoad 取数据；视图被销毁后再回来会再加载一次。
 */
public abstract class BaseLazyFragment extends BaseFragment {
    /**
     * isViewCreated is true only between onViewCreated and onDestroyView; isLoaded stops a second
     * load for the same view.
     */
    private boolean isViewCreated;
    private boolean isLoaded;

    //布局
    public abstract int getContentView();

    //初始化 view
    public abstract void initView(View view);

    //设置监听
    public abstract void initListener();

    //可见时加载数据
    public abstract void onLazyLoad();

    @Override
    protected int getLayoutId() {
        return getContentView();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initView(view);
        initListener();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Covers a fragment that is already visible when its view is created.
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers a fragment that becomes visible after its view exists; a hint that arrives before
        // the view is ignored until onViewCreated checks again.
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Clearing both flags makes a re-created view load again.
        isLoaded = false;
    }

    private void tryLazyLoad() {
        if (isViewCreated && !isLoaded && getUserVisibleHint()) {
            // Set before the call, so a visibility change during onLazyLoad cannot start a second
            // load.
            isLoaded = true;
            onLazyLoad();
        }
    }
}
