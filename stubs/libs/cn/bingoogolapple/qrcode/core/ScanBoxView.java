/*
 * Stand-in for BGAQRCode's ScanBoxView (not served): the scan frame's tip text, shown as a line of
 * text in the scanner view.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ScanBoxView extends TextView {

    public ScanBoxView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("将二维码放入框内，即可自动扫描");
    }

    public String getTipText() {
        return getText().toString();
    }

    public void setTipText(String tipText) {
        setText(tipText);
    }
}
