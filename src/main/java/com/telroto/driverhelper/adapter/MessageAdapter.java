/*
 * Binds messages into item_message rows: the numeric type picks a name and an icon, then the
 * title, the cleaned content and a relative creation time are set.
 */
package com.telroto.driverhelper.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.MessageEntity;
import com.telroto.driverhelper.util.CommonUtils;

/**
 * Message content is cleaned before display, e.g. "<p>a&nbsp;b</p>" shows as "ab"; blank content
 * shows as empty text.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageEntity.Message, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity.Message item) {
        ImageView imageView = (ImageView) helper.getView(R.id.ivIcon);
        // The null check comes before the switch, which would otherwise unbox a null type; a type
        // outside 1 to 4 sets neither the name nor the icon.
        if (item.getType() != null) {
            switch (item.getType()) {
                case 1:
                    helper.setText(R.id.tvName, "违章");
                    imageView.setImageResource(R.mipmap.ic_peccancy);
                    break;
                case 2:
                    helper.setText(R.id.tvName, "保险");
                    imageView.setImageResource(R.mipmap.ic_insurance_info);
                    break;
                case 3:
                    helper.setText(R.id.tvName, "维保");
                    imageView.setImageResource(R.mipmap.ic_car_info);
                    break;
                case 4:
                    helper.setText(R.id.tvName, "证件到期");
                    imageView.setImageResource(R.mipmap.ic_licence);
                    break;
            }
        }
        helper.setText(R.id.tvTitle, item.getTitle());
        // Strip HTML tags and non-breaking space entities from the content
        helper.setText(R.id.tvDes, CommonUtils.isBlank(item.getContent()) ? "":
                item.getContent().replaceAll("<.*?>", "").replaceAll("&nbsp;", ""));
        helper.setText(R.id.tvTime, CommonUtils.formatRelativeDateTime(item.getCreateTime()));
    }
}
