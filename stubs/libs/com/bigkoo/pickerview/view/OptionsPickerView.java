/*
 * Stand-in for Android-PickerView (not served): show() opens an android.app.AlertDialog titled with
 * the builder's title, holding up to three linked android.widget.NumberPicker wheels. Turning wheel
 * 1 refills wheels 2 and 3 from the index-aligned lists; a wheel with no items is hidden.
 * "确定" reports the chosen indexes to OnOptionsSelectListener and closes; "取消" closes.
 * Item text: IPickerViewData.getPickerViewText(), else String.valueOf(item).
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    private final PickerOptions options;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private OnDismissListener onDismissListener;

    private AlertDialog dialog;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;
    /** Last confirmed indexes; the next show() starts there. */
    private int selected1;
    private int selected2;
    private int selected3;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    /** One wheel. */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    /** Three linked wheels: options2Items.get(i) belongs to options1Items.get(i), and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        selected1 = 0;
        selected2 = 0;
        selected3 = 0;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(8);
        wheels.setPadding(padding, padding, padding, padding);
        wheel1 = newWheel(wheels);
        wheel2 = newWheel(wheels);
        wheel3 = newWheel(wheels);

        fill(wheel1, items1, selected1);
        fill(wheel2, level2(), selected2);
        fill(wheel3, level3(), selected3);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel2, level2(), 0);
                fill(wheel3, level3(), 0);
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel3, level3(), 0);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(options.context)
                .setView(wheels)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        submit();
                    }
                })
                .setNegativeButton("取消", null);
        if (options.textContentTitle != null) {
            builder.setTitle(options.textContentTitle);
        }
        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(OptionsPickerView.this);
                }
            }
        });
        dialog.show();
        tint(dialog.getButton(DialogInterface.BUTTON_POSITIVE), options.textColorConfirm);
        tint(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), options.textColorCancel);
    }

    private void submit() {
        selected1 = index(wheel1);
        selected2 = index(wheel2);
        selected3 = index(wheel3);
        if (options.optionsSelectListener != null) {
            View button = dialog != null ? dialog.getButton(DialogInterface.BUTTON_POSITIVE) : null;
            options.optionsSelectListener.onOptionsSelect(selected1, selected2, selected3, button);
        }
    }

    private static int index(NumberPicker wheel) {
        return wheel.getVisibility() == View.VISIBLE ? wheel.getValue() : 0;
    }

    private List<T> level2() {
        int i1 = index(wheel1);
        if (items2 == null || i1 >= items2.size()) {
            return null;
        }
        return items2.get(i1);
    }

    private List<T> level3() {
        int i1 = index(wheel1);
        int i2 = index(wheel2);
        if (items3 == null || i1 >= items3.size()) {
            return null;
        }
        List<List<T>> cities = items3.get(i1);
        if (cities == null || i2 >= cities.size()) {
            return null;
        }
        return cities.get(i2);
    }

    private NumberPicker newWheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has setTextColor and setTextSize only from API 29, so below that the centre
        // colour and content size are dropped, unlike the library, which applies both on every
        // version. setTextColor also colours every row, not only the centre one as the library
        // does.
        if (Build.VERSION.SDK_INT >= 29) {
            if (options.textColorCenter != 0) {
                wheel.setTextColor(options.textColorCenter);
            }
            if (options.textSizeContent > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        options.textSizeContent, options.context.getResources().getDisplayMetrics()));
            }
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = text(items.get(i));
        }
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        wheel.setVisibility(View.VISIBLE);
    }

    private static String text(Object item) {
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return String.valueOf(item);
    }

    private static void tint(Button button, int color) {
        if (button != null && color != 0) {
            button.setTextColor(ColorStateList.valueOf(color));
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                options.context.getResources().getDisplayMetrics());
    }
}
