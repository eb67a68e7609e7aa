package com.telroto.driverhelper;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;

final class FooterCreator implements com.scwang.smartrefresh.layout.a.a_2 {
    FooterCreator() {

    }

    @NonNull
    @Override
    public com.scwang.smartrefresh.layout.a.f a(@NonNull Context context, @NonNull j layout) {
        // Builds the footer and passes 20 to its d call. Nothing else is configured here.
        return new com.scwang.smartrefresh.layout.b.d_2(context).d(20);
    }
}
