/*
 * Builds a PopupWindow from a layout resource, using options collected in a Builder, then shows it
 * next to a view or in a window. The Builder only stores values. builder() hands it to the private
 * constructor, which inflates the layout, creates the PopupWindow and applies the outside-touch,
 * background and animation settings. Views inside the popup are reached through getItemView, and
 * the show methods return the same object so calls can be chained.
 */
package mall.ex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 通过 Builder 创建的 PopupWindow：
 * new CustomPopupWindow.Builder().setContext(this).setContentView(R.layout.xx)
 * .setwidth(..).setheight(..).setFouse(..).setOutSideCancel(..).setAnimationStyle(..).builder();
 */
public class CustomPopupWindow {

    private final PopupWindow mPopupWindow;
    private final View contentView;
    private final Context mContext;

    private CustomPopupWindow(Builder builder) {
        mContext = builder.context;
        // Inflated with no parent, so the root's layout_width and layout_height are not applied;
        // the popup size comes only from the Builder's width and height, which stay 0 unless set.
        contentView = LayoutInflater.from(mContext).inflate(builder.contentViewId, null);
        mPopupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.focusable);
        // 点击外部是否关闭，需要配合背景
        mPopupWindow.setOutsideTouchable(builder.outsideCancel);
        // Transparent, so the inflated layout's own background is what shows around the content.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // -1 is the Builder's default, meaning no style was set, which leaves the platform's
        // default animation.
        if (builder.animationStyle != -1) {
            mPopupWindow.setAnimationStyle(builder.animationStyle);
        }
    }

    /**
     * 取内容布局中的控件
     */
    public View getItemView(int viewId) {
        return contentView.findViewById(viewId);
    }

    /**
     * Guarded so that calling it on a popup that was never shown, or is already closed, does
     * nothing.
     */
    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 在窗口中按 gravity 显示
     */
    public CustomPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /**
     * 在所在页面的窗口中按 gravity 显示（rootLayoutId 是该页面的布局）
     */
    public CustomPopupWindow showAtLocation(int rootLayoutId, int gravity, int x, int y) {
        // Anchors to the activity's decor view, so the context given to the Builder must be an
        // Activity or this cast throws ClassCastException.
        mPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), gravity, x, y);
        return this;
    }

    /**
     * 显示在 anchor 下方
     */
    public CustomPopupWindow showAsDropDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    /**
     * 显示在 anchor 下方，注意参数顺序为 gravity、x 偏移、y 偏移
     */
    public CustomPopupWindow showAsDropDown(View anchor, int gravity, int xOff, int yOff) {
        // The platform overload takes gravity last, so the arguments are reordered here.
        mPopupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        return this;
    }

    /**
     * Fields left unset keep Java defaults: width and height 0, not focusable, no outside cancel,
     * and animationStyle -1. setContext and setContentView must be called before builder(),
     * because the constructor inflates with them.
     */
    public static class Builder {
        private Context context;
        private int contentViewId;
        private int width;
        private int height;
        private boolean focusable;
        private boolean outsideCancel;
        private int animationStyle = -1;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFouse(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutSideCancel(boolean outsideCancel) {
            this.outsideCancel = outsideCancel;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * Each call creates a new popup with a freshly inflated view.
         */
        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
