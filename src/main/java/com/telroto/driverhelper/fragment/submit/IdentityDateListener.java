/*
 * Handles a date chosen in UpdateIdentityFragment's start-date picker. It formats the date into
 * the fragment's startDate and shows it in etStartDate. It also moves startCalendar, so the picker
 * reopens at that date.
 */
package com.telroto.driverhelper.fragment.submit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.telroto.driverhelper.util.DictUtils;

class IdentityDateListener implements DatePickerDialog.OnDateSetListener {
    final UpdateIdentityFragment updateFragment;

    IdentityDateListener(UpdateIdentityFragment updateFragment) {
        this.updateFragment = updateFragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        updateFragment.startDate = DictUtils.formatDate(year, month, dayOfMonth);
        updateFragment.etStartDate.setText(updateFragment.startDate);
        // DatePicker passes the month zero-based, as Calendar.set expects, so the values go in
        // unchanged.
        updateFragment.startCalendar.set(year, month, dayOfMonth);

    }
}
