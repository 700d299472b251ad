/*
 * Stand-in for Toasty (not served): a plain Android Toast with the configured text size.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static int textSize = -1;

    public static Toast normal(Context context, CharSequence message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        if (textSize > 0 && toast.getView() != null) {
            TextView text = toast.getView().findViewById(android.R.id.message);
            if (text != null) {
                text.setTextSize(textSize);
            }
        }
        return toast;
    }

    public static class Config {
        private int textSize = Toasty.textSize;

        public static Config getInstance() {
            return new Config();
        }

        public Config setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * The allowQueue argument is ignored in this stub. In Toasty, allowQueue(false) makes each
         * new toast cancel the one shown before it.
         */
        public Config allowQueue(boolean allowQueue) {
            return this;
        }

        public void apply() {
            Toasty.textSize = textSize;
        }
    }
}
