package com.telroto.driverhelper;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;

/**
 * Creates the refresh header. Each call also passes the gray_divider and textColor resources to
 * the layout before returning the header.
 */
final class HeaderCreator implements com.scwang.smartrefresh.layout.a.b_2 {
    HeaderCreator() {

    }

    @NonNull
    @Override
    public com.scwang.smartrefresh.layout.a.g a(@NonNull Context context, @NonNull j layout) {
        layout.a(R.color.gray_divider, R.color.textColor);//全局设置（主题颜色）
        return new com.scwang.smartrefresh.layout.c.d_2(context);
    }
}
