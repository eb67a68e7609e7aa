/*
 * Builds one section page by parsing a JSON string into a Table, wrapping it in a ViewSub placed
 * in layout, and keeping that ViewSub in subs. onViewClicked then reads subs to decide whether to
 * move on.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.bean.Table;
import com.telroto.driverhelper.view.ViewSub;

import java.util.ArrayList;

/**
 * Variant of ScoreItemsFragment whose rows come from a Table parsed from JSON and shown as ViewSub
 * views.
 */
public class ScoreSectionFragment extends BaseTitleFragment {

    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * subs holds every ViewSub added to layout and is filled only in initViews, which must run
     * before a Next click is handled.
     */
    ArrayList<ViewSub> subs;

    @Override
    protected String getTitle() {
        return "一、综合管理";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_table2_1test;
    }


    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setShowBack(false);
        subs = new ArrayList<>();
        // The JSON describes a section with name, score, method and detail, plus an item array
        // whose entries carry name, topicId, score and a list of options, each with a name and
        // score.
        String s = "{\"name\": \"（一）企业资信资格\",\"score\": 6,\"method\": \"①查验证书正本、副本，有效期，从档案管理窗口出示依据；\n②公司存有正本、项目均有复印件，按规定归集、存档、备查。\",\"detail\":\"1.有效证照齐全、收集、归档、公示规范 的不扣分；\n2.缺项按规定扣分；\n3.1-2按企业考评记分、3按项目考评记分；\n4.基础资料档案收集、归档、公示不规范的按项各扣1分。\",\"item\": [{\"name\": \"1.企业有效的营业执照证书\",\"topicId\": \"a1\",\"score\": 1,\"list\": [{\"name\": \"A.有证书\",\"score\": 1}, {\"name\": \"B.没证书\",\"score\": 0}]}]}";
        // The parsed Table is passed whole to the ViewSub constructor.
        Table table = AppContext.getJsonParser().fromJson(s, Table.class);

        ViewSub sub = new ViewSub(hostActivity, table);
        layout.addView(sub);
        subs.add(sub);

    }


    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        // Same rule as ScoreItemsFragment: a true result from validate stops here, otherwise
        // ScoreItemsFragment opens.
        for (ViewSub sub : subs) {
            if (sub.validate())
                return;
        }

        switchFragment(this, new ScoreItemsFragment());
    }
}
