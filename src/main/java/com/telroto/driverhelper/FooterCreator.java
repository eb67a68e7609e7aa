/*
 * Supplies SmartRefreshLayout's default load-more footer: every call builds a new ClassicsFooter
 * for the given context. The layout argument is ignored, so every refresh layout using this
 * creator gets the same footer setup.
 */
package com.telroto.driverhelper;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

final class FooterCreator implements DefaultRefreshFooterCreator {
    FooterCreator() {

    }

    @NonNull
    @Override
    public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
        // Builds the footer with a 20 dp spinner. Nothing else is configured here.
        return new ClassicsFooter(context).setDrawableSize(20);
    }
}
