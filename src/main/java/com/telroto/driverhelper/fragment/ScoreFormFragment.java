package com.telroto.driverhelper.fragment;

import butterknife.OnClick;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.base.BaseTitleFragment;

/**
 * Entry page of the table flow. Its Next button opens ScoreSectionFragment, which in turn leads to
 * ScoreItemsFragment.
 */
public class ScoreFormFragment extends BaseTitleFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.app_name);
    }

    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        switchFragment(this, new ScoreSectionFragment());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_table2;
    }

}
