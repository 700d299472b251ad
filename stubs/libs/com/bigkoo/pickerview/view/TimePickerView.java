/*
 * Stand-in for Android-PickerView (not served): show() opens an android.app.DatePickerDialog set to
 * today; the chosen day (at 00:00:00) goes to OnTimeSelectListener.onTimeSelect.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {

    private final PickerOptions options;
    private DatePickerDialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        Calendar today = Calendar.getInstance();
        dialog = new DatePickerDialog(options.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth, 0, 0, 0);
                if (options.timeSelectListener != null) {
                    // The view passed is the DatePicker, whereas the library passes the view that
                    // was clicked to confirm.
                    options.timeSelectListener.onTimeSelect(chosen.getTime(), view);
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
