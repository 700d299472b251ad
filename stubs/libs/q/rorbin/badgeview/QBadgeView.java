/*
 * Stand-in for BadgeView (not served): a TextView drawn as a small red round badge with white bold
 * text. bindTarget() replaces the target in its parent by an id-less FrameLayout that takes the
 * target's LayoutParams and holds the target and the badge (WRAP_CONTENT, gravity END|TOP).
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView implements Badge {

    public QBadgeView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(dp(10));
        background.setColor(Color.parseColor("#F44336"));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setSingleLine(true);
        int min = (int) dp(16);
        setMinWidth(min);
        setMinimumWidth(min);
        setMinHeight(min);
        setMinimumHeight(min);
        int padding = (int) dp(2);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setVisibility(GONE);
    }

    @Override
    public Badge bindTarget(View view) {
        // A null target leaves the badge unbound and is simply returned in this stub, unlike the
        // library's QBadgeView, which throws IllegalStateException for a null target.
        if (view == null) {
            return this;
        }
        ViewParent oldParent = getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(this);
        }
        ViewParent parent = view.getParent();
        if (parent instanceof BadgeContainer) {
            ((BadgeContainer) parent).addView(this);
            return this;
        }
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(view);
            ViewGroup.LayoutParams targetParams = view.getLayoutParams();
            group.removeView(view);
            BadgeContainer container = new BadgeContainer(getContext());
            if (targetParams != null) {
                group.addView(container, index, targetParams);
            } else {
                group.addView(container, index);
            }
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        if (badgeNum == 0) {
            setText("");
            setVisibility(GONE);
        } else if (badgeNum < 0) {
            setText("");
            setVisibility(VISIBLE);
        } else {
            setText(badgeNum > 99 ? "99+" : String.valueOf(badgeNum));
            setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * This stub accepts any gravity value. The library's QBadgeView accepts only a fixed set of
     * corner, edge-centre and centre gravities and throws IllegalStateException for any other.
     */
    @Override
    public Badge setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = badgeParams();
        params.gravity = gravity;
        setLayoutParams(params);
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        int px = (int) (isDpValue ? dp(padding) : padding);
        setPadding(px, px, px, px);
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        int x = (int) (isDpValue ? dp(offsetX) : offsetX);
        int y = (int) (isDpValue ? dp(offsetY) : offsetY);
        FrameLayout.LayoutParams params = badgeParams();
        params.setMargins(x, y, x, y);
        params.setMarginStart(x);
        params.setMarginEnd(x);
        setLayoutParams(params);
        return this;
    }

    private FrameLayout.LayoutParams badgeParams() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            return (FrameLayout.LayoutParams) params;
        }
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** The id-less box that takes the target's place. */
    private static final class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
            setClipChildren(false);
        }
    }
}
