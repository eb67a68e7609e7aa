/*
 * A screen of tabbed pages. initPages fills titles and pageInfos. A FragmentPagerAdapter on the
 * child fragment manager then builds one fragment per page from its PageInfo, and the tab layout
 * follows the ViewPager. The tab count comes from titles, so pageInfos must hold at least as many
 * entries, or getItem fails with an index error.
 */
package com.telroto.driverhelper.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.telroto.driverhelper.R;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public abstract class BaseViewPagerFragment extends BaseTitleFragment {

    @BindView(R.id.mViewPager)
    protected ViewPager mViewPager;
    @BindView(R.id.mTab)
    public SlidingTabLayout mTab;
    protected BaseViewPagerFragment.PageAdapter pagerAdapter;
    protected ArrayList<BaseViewPagerFragment.PageInfo> pageInfos;
    protected String[] titles;

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        initPages();
        pagerAdapter = new PageAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Reads the adapter's page titles, so it must come after setAdapter.
        mTab.setViewPager(mViewPager);
    }

    protected abstract void initPages();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_viewpager;
    }

    public static class PageInfo {
        private Class<?> fragmentClass;
        private Bundle arguments;

        public PageInfo(Class<?> fragmentClass) {
            this.fragmentClass = fragmentClass;
            // A page built without arguments still gets an empty Bundle.
            this.arguments = new Bundle();
        }

        public PageInfo(Class<?> fragmentClass, Bundle arguments) {
            this.fragmentClass = fragmentClass;
            this.arguments = arguments;
        }

    }

    protected class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return BaseViewPagerFragment.this.titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            PageInfo pageInfo = BaseViewPagerFragment.this.pageInfos.get(position);
            // Creates the page through its public no-argument constructor. FragmentPagerAdapter
            // calls this only for positions whose fragment is not already in the child manager.
            return Fragment.instantiate(BaseViewPagerFragment.this.getContext(),
                    pageInfo.fragmentClass.getName(), pageInfo.arguments);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return BaseViewPagerFragment.this.titles[position];
        }

    }
}
