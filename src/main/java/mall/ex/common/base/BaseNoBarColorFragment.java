/*
 * Minimal base fragment on the plain AndroidX Fragment, with no toolbar, locale or Rx lifecycle
 * handling. onCreateView inflates the subclass layout, binds ButterKnife and calls initView, and
 * onActivityCreated then calls initData. The keyboard helpers need an attached activity and do
 * nothing without a focused view.
 */
package mall.ex.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseNoBarColorFragment extends Fragment {

    /**
     * The activity this fragment instance was attached to.
     */
    protected Activity mActivity;


    public boolean isRefreshInfo;

    /**  获取布局文件 **/
    protected abstract int getLayoutId();

    /**  初始化 view **/
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**  设置 data **/
    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(getLayoutId(), container, false);

        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after initView, so views are bound when data loading starts.
        initData();
    }

    /**
     * ==============================================================会用到的公共方法=============================================================================================================================
     */

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                // SHOW_IMPLICIT marks the request as not directly made by the user, so the system
                // may decline to show the keyboard.
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * ==============================================================会用到的公共方法=============================================================================================================================
     */
}
