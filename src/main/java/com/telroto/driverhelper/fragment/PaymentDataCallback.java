/*
 * Fills PaymentFragment's detail screen from the server's JSON reply. On success it parses a
 * PayDetailEntity, writes its fields into the fragment's text views, stores the amount and order
 * number on the fragment, and hides the error layout. A failed parse result or an empty reply
 * shows the loading error instead.
 */
package com.telroto.driverhelper.fragment;

import android.view.View;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.PayDetailEntity;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.DictUtils;

class PaymentDataCallback extends ApiCallback {
  final PaymentFragment fragment;

  PaymentDataCallback(PaymentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNoData() {
    fragment.showLoadingError(fragment.mErrorLayout);
  }

  @Override
  public void onSuccess(final String responseString) {

    boolean isSuccess = CommonUtils.parseResponse(responseString);
    if (isSuccess) {

      PayDetailEntity entity = AppContext.getJsonParser().fromJson(responseString, PayDetailEntity.class);
      PayDetailEntity.Data data = entity.getData();

      fragment.valueText1.setText(data.getNoKey());
      fragment.valueText2.setText(data.getContractNo());
      fragment.valueText3.setText(DictUtils.getTypeName(0, data.getType()));
      fragment.valueText4.setText(data.getReceivableAmount());
      fragment.valueText5.setText(data.getHasPayAmount());

      // The fragment keeps amount and orderNo as state; valueText6 shows this amount, and orderNo
      // is the same noKey shown in valueText1.
      fragment.amount = data.getNeedPayAmount();
      fragment.orderNo = data.getNoKey();

      fragment.valueText6.setText(String.valueOf(fragment.amount));
      // Status 1 shows as paid in green and hides lButton; any other status is named through
      // DictUtils and shown in red, and lButton keeps its current visibility.
      if (data.getStatus() == 1) {
        fragment.tvStatus.setText("已支付");
        fragment.tvStatus.setTextColor(CommonUtils.colorGreen);
        fragment.lButton.setVisibility(View.GONE);
      } else {
        fragment.tvStatus.setText(DictUtils.getStatusName(0, data.getStatus()));
        fragment.tvStatus.setTextColor(CommonUtils.colorRed);
      }
      fragment.tvTime.setText(CommonUtils.formatDateTimeMinute(String.valueOf(data.getNeedPayTime())));

      // needPayTime is compared in seconds, so the millisecond clock is divided by 1000; for
      // example, 5000 ms becomes 5, and a needPayTime of 4 marks the payment as overdue ("是").
      if ((System.currentTimeMillis() / 1000) > (data.getNeedPayTime())) {
        fragment.tvOver.setText("是");
        fragment.tvOver.setTextColor(CommonUtils.colorRed);
      } else {
        fragment.tvOver.setText("否");
        fragment.tvOver.setTextColor(CommonUtils.colorGreen);
      }

      fragment.tvWithHold.setText("否");

      fragment.hideErrorLayout(fragment.mErrorLayout);

    } else {
      fragment.showLoadingError(fragment.mErrorLayout);
    }
  }
}
