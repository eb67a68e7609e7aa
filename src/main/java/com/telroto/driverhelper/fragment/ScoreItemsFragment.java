/*
 * Builds the rows of one scoring page: initViews creates ViewItem rows, adds each to its section
 * container and records it in items, and Next walks items to decide whether to move on. The rows
 * and the list are filled together, so items stays in display order, section 一 first and then
 * section 二.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.view.ViewItem;

import java.util.ArrayList;

public class ScoreItemsFragment extends BaseTitleFragment {

    /**
     * These are the five section containers set by ScoreItemsFragment_ViewBinding; initViews fills
     * only layout1 and layout2, so the other three stay as the layout defines them.
     */
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.layout5)
    LinearLayout layout5;

    /**
     * items holds every ViewItem added to a layout, in the order added. It is created in
     * initViews, and onViewClicked reads it, so initViews has to run before Next is handled.
     */
    ArrayList<ViewItem> items;

    @Override
    protected String getTitle() {
        return "一、综合管理";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_table2_1;
    }


    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setShowBack(false);
        items = new ArrayList<>();
        // Each row goes into its section's layout and into items in the same step; the text names
        // the item, and the numbers before and after it vary per row.
        ViewItem viewItem = new ViewItem(hostActivity, "一", 1, "1.企业有效的营业执照证书", 1);
        layout1.addView(viewItem);
        items.add(viewItem);

        // This row uses a constructor form with one more trailing string argument than the other
        // rows.
        viewItem = new ViewItem(hostActivity, "一", 2, "2.具备管理体系规定证书\n其中：\nIS09001-2015质量体系认证书\nIS014000环境管理体系认证书\nIS028000职工健康、安全管理体系认证书）", 2, "按项目认证书记分");
        layout1.addView(viewItem);
        items.add(viewItem);

        viewItem = new ViewItem(hostActivity, "一", 3, "3.项目服务范围内，未发生下列情形的：（1）发生群体性不稳定事件且属物业企业责任的；（2）新闻媒体报道造成负面影响且属物业企业责任的。（3）按时履行上级主管部门交办的任务。", 3);
        layout1.addView(viewItem);
        items.add(viewItem);

        // Section 二 rows go to layout2, and their item numbers start again at 1.
        viewItem = new ViewItem(hostActivity, "二", 1, "1.企业有完善的、行之有效的管理服务总体规划和切实可行的实施方案；", 2);
        layout2.addView(viewItem);
        items.add(viewItem);

        viewItem = new ViewItem(hostActivity, "二", 2, "2.内部管理服务制度、规范，流程均按项目业态实际设定。有针对性，可行性强，公众制度、服务、管理制度完善、齐全；", 1);
        layout2.addView(viewItem);
        items.add(viewItem);
        viewItem = new ViewItem(hostActivity, "二", 3, "3.所有应上墙公示与实际存档资料同步对应有效，落款名称，制订日期合理有效；", 1);
        layout2.addView(viewItem);
        items.add(viewItem);
        viewItem = new ViewItem(hostActivity, "二", 4, "4.物业服务区域有完善的、可行的管理规约（临时规约）；", 1);
        layout2.addView(viewItem);
        items.add(viewItem);

        viewItem = new ViewItem(hostActivity, "二", 5, "5.各项专业管理制度、办法及各岗位职责健全，考核目标清晰有效。", 1);
        layout2.addView(viewItem);
        items.add(viewItem);
    }

    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        // validate runs on the rows in list order, so rows after the first true result are not
        // validated on this click.
        for (ViewItem item : items) {
            if (item.validate())
                return;
        }

        // Reached only when no item stopped the loop. It opens another ScoreItemsFragment.
        switchFragment(this, new ScoreItemsFragment());
    }
}
