/*
 * Stand-in for BadgeView (not served): a number badge over a view. Setters return the badge.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View view);

    /** Shows n ("99+" above 99); 0 hides the badge, a negative number shows a plain dot. */
    Badge setBadgeNumber(int badgeNum);

    /** FrameLayout gravity inside the target's box, e.g. Gravity.END | Gravity.TOP. */
    Badge setBadgeGravity(int gravity);

    Badge setBadgePadding(float padding, boolean isDpValue);

    /** Distance from the gravity edges (margins). */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
