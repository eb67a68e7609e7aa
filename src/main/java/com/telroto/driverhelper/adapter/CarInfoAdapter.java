/*
 * Binds a mixed list of licence and insurance rows, choosing the layout by each item's type. Both
 * row kinds show their own fields, plus an expand bar that only the row whose isFirst is set
 * displays. Licence rows also load front and back thumbnails and open them in the image pager on
 * tap.
 */
package com.telroto.driverhelper.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.CarInfoEntity;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.DictUtils;
import com.telroto.driverhelper.util.ImageLoader;

public class CarInfoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CarInfoAdapter() {
        // A null list makes the adapter start with no rows; data is supplied later.
        super(null);

        // Each item type value is registered with its layout, so the item's type picks
        // item_insurance or item_licence.
        addItemType(2, R.layout.item_insurance);
        addItemType(1, R.layout.item_licence);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        ImageView lImage;
        // The holder's view type is the item's registered type. A type matching neither case is
        // left unbound.
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case CarInfoEntity.Licence:
                CarInfoEntity.LicenseInfo licenseInfo = (CarInfoEntity.LicenseInfo) item;

                helper.setText(R.id.tvLicNo, licenseInfo.getLicenseNo());
                helper.setText(R.id.tvLicType, DictUtils.getStatusName(5, licenseInfo.getType()));
                // Register and end times are shown as calendar days only.
                helper.setText(R.id.tvRegDate, CommonUtils.formatDay(licenseInfo.getRegisterTime()));
                helper.setText(R.id.tvEndDate, CommonUtils.formatDay(licenseInfo.getEndTime()));

                ImageView ivLeft = (ImageView) helper.getView(R.id.ivLeft);

                // A blank image path shows the bundled placeholder instead of starting a load.
                if (CommonUtils.isBlank(licenseInfo.getFrontImg())) {
                    ivLeft.setImageResource(R.mipmap.ic_car_default);
                } else {
                    ImageLoader.loadImage(mContext, ivLeft,
                            CommonUtils.formatWithTemplate(licenseInfo.getFrontImg()));
                }

                ImageView ivRight = (ImageView) helper.getView(R.id.ivRight);

                if (CommonUtils.isBlank(licenseInfo.getBackImg())) {
                    ivRight.setImageResource(R.mipmap.ic_car_default);
                } else {
                    ImageLoader.loadImage(mContext, ivRight,
                            CommonUtils.formatWithTemplate(licenseInfo.getBackImg()));
                }

                // Only the row flagged first shows the expand bar and divider. The bar is
                // registered as a child click, so the adapter's child-click listener handles
                // toggling.
                if (licenseInfo.isFirst()) {
                    helper.setVisible(R.id.lExpand, true);
                    helper.setVisible(R.id.line, true);

                    helper.addOnClickListener(R.id.lExpand);

                    lImage = (ImageView) helper.getView(R.id.ivExpand);
                    // When expanded, the lInfo block is shown with an up arrow; when collapsed it
                    // is hidden from layout with a down arrow.
                    if (licenseInfo.isExpend()) {
                        helper.setGone(R.id.lInfo, true);
                        lImage.setImageResource(R.mipmap.ic_arrow_up);
                    } else {
                        helper.setGone(R.id.lInfo, false);
                        lImage.setImageResource(R.mipmap.ic_arrow_down);
                    }
                } else {
                    // Other rows drop the bar and divider from layout entirely, not just making
                    // them invisible.
                    helper.setGone(R.id.lExpand, false);
                    helper.setGone(R.id.line, false);
                }

                // New listeners are attached on every bind, replacing the previous ones, so a
                // recycled view opens the images of the item it now shows.
                ivLeft.setOnClickListener(new FrontImageClickListener(this, licenseInfo));

                ivRight.setOnClickListener(new BackImageClickListener(this, licenseInfo));

                break;
            case CarInfoEntity.Insurance:
                CarInfoEntity.InsuranceInfo insuranceInfo = (CarInfoEntity.InsuranceInfo) item;
                helper.setText(R.id.tvInsCode, insuranceInfo.getInsuranceNo());
                // The company name comes from the insurance's partner object.
                helper.setText(R.id.tvInsCompany, insuranceInfo.getPartnerObj().getName());
                helper.setText(R.id.tvInsType, DictUtils.getTypeName(3, insuranceInfo.getType()));
                // Insurance dates are shown to the minute, unlike the day-only licence dates.
                helper.setText(R.id.tvStartDate, CommonUtils.formatDateTimeMinute(insuranceInfo.getStartTime()));
                helper.setText(R.id.tvEndDate, CommonUtils.formatDateTimeMinute(insuranceInfo.getEndTime()));

                // Same expand-bar handling as licence rows, driven by the insurance item's own
                // flags.
                if (insuranceInfo.isFirst()) {
                    helper.setVisible(R.id.lExpand, true);
                    helper.setVisible(R.id.line, true);

                    helper.addOnClickListener(R.id.lExpand);

                    lImage = (ImageView) helper.getView(R.id.ivExpand);
                    if (insuranceInfo.isExpend()) {
                        helper.setGone(R.id.lInfo, true);
                        lImage.setImageResource(R.mipmap.ic_arrow_up);
                    } else {
                        helper.setGone(R.id.lInfo, false);
                        lImage.setImageResource(R.mipmap.ic_arrow_down);
                    }
                } else {
                    helper.setGone(R.id.lExpand, false);
                    helper.setGone(R.id.line, false);
                }

                break;
        }
    }
}
