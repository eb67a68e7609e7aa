package com.telroto.driverhelper.adapter;

import android.widget.ImageView;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.CarInfoEntity;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.DictUtils;
import com.telroto.driverhelper.util.ImageLoader;

/**
 * Two item kinds: type 1 is a license and type 2 is an insurance entry.
 */
public class CarInfoAdapter extends b.a.a.a.a.d_2<com.chad.library.adapter.base.entity.MultiItemEntity, b.a.a.a.a.q> {

    public CarInfoAdapter() {
        super(null);

        // The view type decides the cast in a. Type 1 items must be LicenseInfo and type 2 items
        // InsuranceInfo.
        c(2, R.layout.item_insurance);
        c(1, R.layout.item_licence);
    }


    @Override
    protected void a(b.a.a.a.a.q helper, com.chad.library.adapter.base.entity.MultiItemEntity item) {
        ImageView lImage;
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1:
                CarInfoEntity.LicenseInfo licenseInfo = (CarInfoEntity.LicenseInfo) item;

                helper.a(R.id.tvLicNo, licenseInfo.getLicenseNo());
                helper.a(R.id.tvLicType, DictUtils.getStatusName(5, licenseInfo.getType()));
                helper.a(R.id.tvRegDate, CommonUtils.formatDay(licenseInfo.getRegisterTime()));
                helper.a(R.id.tvEndDate, CommonUtils.formatDay(licenseInfo.getEndTime()));

                ImageView ivLeft = (ImageView) helper.c(R.id.ivLeft);

                // A blank image path shows the default car icon instead of loading.
                if (CommonUtils.isBlank(licenseInfo.getFrontImg())) {
                    ivLeft.setImageResource(R.mipmap.ic_car_default);
                } else {
                    ImageLoader.loadImage(H, ivLeft,
                            CommonUtils.formatWithTemplate(licenseInfo.getFrontImg()));
                }

                ImageView ivRight = (ImageView) helper.c(R.id.ivRight);

                if (CommonUtils.isBlank(licenseInfo.getBackImg())) {
                    ivRight.setImageResource(R.mipmap.ic_car_default);
                } else {
                    ImageLoader.loadImage(H, ivRight,
                            CommonUtils.formatWithTemplate(licenseInfo.getBackImg()));
                }

                // Only items flagged first get the expand controls. isExpend decides the arrow
                // direction and the lInfo state.
                if (licenseInfo.isFirst()) {
                    helper.c(R.id.lExpand, true);
                    helper.c(R.id.line, true);

                    helper.a(R.id.lExpand);

                    lImage = (ImageView) helper.c(R.id.ivExpand);
                    if (licenseInfo.isExpend()) {
                        helper.b(R.id.lInfo, true);
                        lImage.setImageResource(R.mipmap.ic_arrow_up);
                    } else {
                        helper.b(R.id.lInfo, false);
                        lImage.setImageResource(R.mipmap.ic_arrow_down);
                    }
                } else {
                    helper.b(R.id.lExpand, false);
                    helper.b(R.id.line, false);
                }

                // New listeners are set on every bind so a recycled view opens this item's images.
                ivLeft.setOnClickListener(new FrontImageClickListener(this, licenseInfo));

                ivRight.setOnClickListener(new BackImageClickListener(this, licenseInfo));

                break;
            case 2:
                CarInfoEntity.InsuranceInfo insuranceInfo = (CarInfoEntity.InsuranceInfo) item;
                helper.a(R.id.tvInsCode, insuranceInfo.getInsuranceNo());
                // getPartnerObj() is dereferenced without a check, so every insurance item needs a
                // partner.
                helper.a(R.id.tvInsCompany, insuranceInfo.getPartnerObj().getName());
                helper.a(R.id.tvInsType, DictUtils.getTypeName(3, insuranceInfo.getType()));
                helper.a(R.id.tvStartDate, CommonUtils.formatDateTimeMinute(insuranceInfo.getStartTime()));
                helper.a(R.id.tvEndDate, CommonUtils.formatDateTimeMinute(insuranceInfo.getEndTime()));

                if (insuranceInfo.isFirst()) {
                    helper.c(R.id.lExpand, true);
                    helper.c(R.id.line, true);

                    helper.a(R.id.lExpand);

                    lImage = (ImageView) helper.c(R.id.ivExpand);
                    if (insuranceInfo.isExpend()) {
                        helper.b(R.id.lInfo, true);
                        lImage.setImageResource(R.mipmap.ic_arrow_up);
                    } else {
                        helper.b(R.id.lInfo, false);
                        lImage.setImageResource(R.mipmap.ic_arrow_down);
                    }
                } else {
                    helper.b(R.id.lExpand, false);
                    helper.b(R.id.line, false);
                }

                // Any other view type binds nothing.
                break;
        }
    }
}
