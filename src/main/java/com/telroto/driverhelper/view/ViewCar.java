/*
 * Collapsible car header. It inflates header_car into itself, binds views through ButterKnife, and
 * fills model, colour, VIN and plate number from the car data. The car image is loaded only when
 * its value is not blank. Tapping lExpand toggles lItem between visible and gone and swaps the
 * arrow icon.
 */
package com.telroto.driverhelper.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.CarInfoEntity;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.ImageLoader;

public class ViewCar extends LinearLayout {
    @BindView(R.id.ivExpand)
    ImageView ivExpand;
    @BindView(R.id.lExpand)
    LinearLayout lExpand;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.tvVin)
    TextView tvVin;
    @BindView(R.id.tvCarNum)
    TextView tvCarNum;
    @BindView(R.id.ivCar)
    ImageView ivCar;
    @BindView(R.id.lItem)
    LinearLayout lItem;
    /**
     * Starts true, so the first tap hides lItem and shows the down arrow.
     */
    private boolean expanded = true;

    public ViewCar(Context context, CarInfoEntity.Data data) {
        super(context);
        populate(context, data);
    }

    private void populate(Context context, CarInfoEntity.Data data) {
        // With attachToRoot true this LinearLayout becomes the layout's parent; binding must
        // follow inflation, because it looks the views up inside this view.
        LayoutInflater.from(context).inflate(R.layout.header_car, this, true);
        ButterKnife.bind(this);

        tvBrand.setText(data.getCarModel());
        tvColor.setText(data.getColor());
        tvVin.setText(data.getVin());
        tvCarNum.setText(data.getCarNo());
        // A blank image value skips loading, leaving ivCar with whatever the layout gives it.
        if (!CommonUtils.isBlank(data.getCarImage())) {
            ImageLoader.loadImage(context, ivCar, CommonUtils.formatWithTemplate(data.getCarImage()));
        }
    }


    @OnClick(R.id.lExpand)
    public void onViewClicked() {
        if (expanded) {
            lItem.setVisibility(View.GONE);
            ivExpand.setImageResource(R.mipmap.ic_arrow_down);
        } else {
            lItem.setVisibility(View.VISIBLE);
            ivExpand.setImageResource(R.mipmap.ic_arrow_up);
        }
        expanded = !expanded;
    }
}
