/*
 * Restricts typed text to an unsigned decimal number. The DigitsKeyListener base drops characters
 * it rejects, then filter adds rules on a leading dot, a lone zero, the number of digits after the
 * dot and a ceiling for whole numbers. setDecimalDigits and setMaxValue return the same instance,
 * so they can be chained when the filter is built.
 */
package com.telroto.driverhelper.input;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;

/**
 * 小数输入过滤器
 */
public class DecimalInputFilter extends DigitsKeyListener {

    /**
     * Most digits allowed after the dot; 2 unless setDecimalDigits changes it.
     */
    private int decimalDigits = 2;

    /**
     * Ceiling for values without a dot; Integer.MAX_VALUE unless setMaxValue changes it.
     */
    private double maxValue = Integer.MAX_VALUE;

    public DecimalInputFilter() {
        // false, true: no sign is accepted, a decimal point is.
        super(false, true);
    }

    public DecimalInputFilter setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        return this;
    }

    public DecimalInputFilter setMaxValue(double maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A non-null return means the base changed the input, so the checks below work on that
        // replacement from index 0.
        CharSequence returnValue = super.filter(source, start, end, dest, dstart, dend);
        if (returnValue != null) {
            source = returnValue;
            start = 0;
            end = source.length();
        }
        int len = end - start;
        // Empty input, as in a deletion, passes unchanged.
        if (len == 0) {
            return source;
        }
        // A dot typed at the very start becomes "0.", e.g. "." into empty text gives "0.".
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        // While the field holds just "0", anything but a dot is refused, so "05" cannot form.
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }

        // 验证小数点精度，保证小数点后的位数不超过 decimalDigits
        int dlen = dest.length();
        // 判断小数点的位置
        boolean isDecimal = false;
        // Scans left of the cursor for an existing dot; after the increment, index is one past it.
        int index = 0;
        for (; index < dstart; index++) {
            if (dest.charAt(index) == '.') {
                isDecimal = true;
                break;
            }
        }
        index++;
        // With a dot before the cursor, digits after it would be dlen - index plus len. E.g. dest
        // "1.2", decimalDigits 2, typing "3" at the end: 3 - 2 + 1 = 2, accepted; a further "4"
        // gives 4 - 2 + 1 = 3 and is refused.
        if (isDecimal) {
            return dlen - index + len <= decimalDigits ? new SpannableStringBuilder(source, start, end) : "";
        }

        int dotPos = -1;
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                dotPos = i;
                break;
            }
        }
        // A dot in the input leaves dest's text after dend plus the input after the dot as
        // fraction digits. E.g. "." typed at 1 in "1234": 4 - 1 + 0 = 3 > 2, refused.
        if (dotPos >= 0) {
            // 验证小数点精度，保证小数点后的位数不超过 decimalDigits
            if (dlen - dend + (end - (dotPos + 1)) > decimalDigits) {
                return "";
            }
        }

        SpannableStringBuilder s = new SpannableStringBuilder(source, start, end);
        // The text as it would read with s in place of dest's dstart..dend.
        String result = new StringBuilder(dest).replace(dstart, dend, s.toString()).toString();
        // Only a result made of digits alone is range-checked; one that contains a dot passes. A
        // digits-only value not below maxValue is refused.
        if (TextUtils.isDigitsOnly(result) && !(Double.parseDouble(result) < maxValue)) {
            return "";
        } else {
            return s;
        }


    }


}
