package mall.ex.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text in textColor on a rounded rectangle of bgColor, like a small button
 * inside a line of text (MerchantApplyActivity's " 复制 " after the console link). radius is the
 * corner radius in px and also the space added left and right of the text.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    private int radius;

    public RoundBackgroundColorSpan(int bgColor, int textColor, int radius) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) (paint.measureText(text, start, end) + radius * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int originalColor = paint.getColor();
        Paint.Style originalStyle = paint.getStyle();
        float textWidth = paint.measureText(text, start, end);
        Paint.FontMetrics metrics = paint.getFontMetrics();

        // 背景：文字高度范围内的圆角矩形
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
        RectF rect = new RectF(x, y + metrics.ascent, x + textWidth + radius * 2, y + metrics.descent);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // 文字
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + radius, y, paint);

        paint.setColor(originalColor);
        paint.setStyle(originalStyle);
    }
}
