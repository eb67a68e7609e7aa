/*
 * Applies a date picked for the end field of UpdateIdentityFragment: it stores the formatted text
 * in endDate, shows it in etEndDate and sets endCalendar.
 */
package com.telroto.driverhelper.fragment.submit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.telroto.driverhelper.util.DictUtils;

class EndDatePickerListener implements DatePickerDialog.OnDateSetListener {
    final UpdateIdentityFragment fragment;

    EndDatePickerListener(UpdateIdentityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int date) {
        fragment.endDate = DictUtils.formatDate(year, month, date);
        fragment.etEndDate.setText(fragment.endDate);
        // month is zero-based in both DatePicker and Calendar.set, so it passes through unchanged;
        // March arrives as 2.
        fragment.endCalendar.set(year, month, date);
    }
}
