/*
 * Feedback screen: the typed text is checked, then packed with the driver id and a type of 1 into
 * a parameter map, and sent to consult/insert once the user confirms a dialog.
 */
package com.telroto.driverhelper.fragment.submit;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.NavigationUtils;
import com.telroto.driverhelper.util.MapUtils;

import java.util.HashMap;

public class QuestionFragment extends BaseTitleFragment {
    @BindView(R.id.etInput)
    EditText etInput;

    @OnClick(R.id.button)
    public void onViewClicked() {
        String content = etInput.getText().toString();
        // Blank text stops here with a toast, so no dialog opens and no request is made.
        if (CommonUtils.isBlank(content)) {
            AppContext.showToast("内容不能为空");
            return;
        }

        HashMap<String, Object> params = new HashMap();
        MapUtils.put(params, "driverId", AppContext.driverId);
        MapUtils.put(params, "content", content);
        MapUtils.put(params, "type", 1);

        // The request goes through NavigationUtils.showDialog along with the confirmation text.
        // QuestionFragmentListener handles the result.
        NavigationUtils.showDialog(activity, "确认提交问题反馈？",
                "consult/insert", params,
                new QuestionFragmentListener(this), false);

    }

    /**
     * This layout must contain etInput and button, which QuestionFragment_ViewBinding looks up.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    protected String getTitle() {
        return "问题反馈";
    }
}
