/*
 * Supplies SmartRefreshLayout's default pull-down header as a new ClassicsHeader. Creating a
 * header also sets the calling layout's primary colors, so each layout gets these colors when its
 * header is built.
 */
package com.telroto.driverhelper;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

final class HeaderCreator implements DefaultRefreshHeaderCreator {
    HeaderCreator() {

    }

    @NonNull
    @Override
    public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
        // Colors are given as resource ids: the first is the primary color and the second the
        // accent.
        layout.setPrimaryColorsId(R.color.gray_divider, R.color.textColor);//全局设置（主题颜色）
        return new ClassicsHeader(context);
    }
}
