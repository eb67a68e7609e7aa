package com.telroto.driverhelper.adapter;

import android.widget.ImageView;

import b.a.a.a.a.l;
import b.a.a.a.a.q;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.MessageEntity;
import com.telroto.driverhelper.util.CommonUtils;

/**
 * Message content is cleaned before display, e.g. "<p>a&nbsp;b</p>" shows as "ab"; blank content
 * shows as empty text.
 */
public class MessageAdapter extends l<MessageEntity.Message, q> {

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void a(q helper, MessageEntity.Message item) {
        ImageView imageView = (ImageView) helper.c(R.id.ivIcon);
        // A null type skips the switch, which would throw on unboxing; null and types outside 1 to
        // 4 leave the name and icon as they were.
        if (item.getType() != null) {
            switch (item.getType()) {
                case 1:
                    helper.a(R.id.tvName, "违章");
                    imageView.setImageResource(R.mipmap.ic_peccancy);
                    break;
                case 2:
                    helper.a(R.id.tvName, "保险");
                    imageView.setImageResource(R.mipmap.ic_insurance_info);
                    break;
                case 3:
                    helper.a(R.id.tvName, "维保");
                    imageView.setImageResource(R.mipmap.ic_car_info);
                    break;
                case 4:
                    helper.a(R.id.tvName, "证件到期");
                    imageView.setImageResource(R.mipmap.ic_licence);
                    break;
            }
        }
        helper.a(R.id.tvTitle, item.getTitle());
        // Strip HTML tags and non-breaking space entities from the content
        helper.a(R.id.tvDes, CommonUtils.isBlank(item.getContent()) ? "":
                item.getContent().replaceAll("<.*?>", "").replaceAll("&nbsp;", ""));
        helper.a(R.id.tvTime, CommonUtils.formatRelativeDateTime(item.getCreateTime()));
    }
}
