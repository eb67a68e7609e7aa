/*
 * Binds each chat entry into an item_chat_list row. It shows the question with a "问：" prefix and
 * the answer with a "答：" prefix. The creation time is shown in relative form.
 */
package com.telroto.driverhelper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.ChatListEntity;
import com.telroto.driverhelper.util.CommonUtils;

public class ChatListAdapter extends BaseQuickAdapter<ChatListEntity.Chat, BaseViewHolder> {
    public ChatListAdapter() {
        super(R.layout.item_chat_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListEntity.Chat item) {
        helper.setText(R.id.tvQuestion, "问：" + item.getQuestion());
        // With no answer yet, the whole answer block is removed from layout rather than shown
        // empty.
        if (CommonUtils.isBlank(item.getAnswer())) {
            helper.setGone(R.id.lAnswer, false);
        } else {
            helper.setText(R.id.tvAnswer, "答：" + item.getAnswer());
            helper.setGone(R.id.lAnswer, true);
        }

        helper.setText(R.id.tvTime, CommonUtils.formatRelativeDateTime(item.getCreateTime()));
    }
}
