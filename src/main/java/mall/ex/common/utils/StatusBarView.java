/*
 * A plain View with the two constructors needed to create it in code or to inflate it from XML; it
 * adds no behavior.
 */
package mall.ex.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
