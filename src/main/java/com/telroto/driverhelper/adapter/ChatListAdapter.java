package com.telroto.driverhelper.adapter;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.ChatListEntity;
import com.telroto.driverhelper.util.CommonUtils;

public class ChatListAdapter extends b.a.a.a.a.l<ChatListEntity.Chat, b.a.a.a.a.q> {
    public ChatListAdapter() {
        super(R.layout.item_chat_list);
    }

    @Override
    protected void a(b.a.a.a.a.q helper, ChatListEntity.Chat item) {
        helper.a(R.id.tvQuestion, "问：" + item.getQuestion());
        // With no answer, the answer row is hidden. Its text is only set when there is one.
        if (CommonUtils.isBlank(item.getAnswer())) {
            helper.b(R.id.lAnswer, false);
        } else {
            helper.a(R.id.tvAnswer, "答：" + item.getAnswer());
            helper.b(R.id.lAnswer, true);
        }

        helper.a(R.id.tvTime, CommonUtils.formatRelativeDateTime(item.getCreateTime()));
    }
}
