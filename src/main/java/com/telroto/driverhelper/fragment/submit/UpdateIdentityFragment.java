/*
 * Edits one identity document and submits it after confirmation. Arguments give the document id,
 * type, type label and number, and initViews prefills the form from them. The date rows open
 * pickers whose listeners write the chosen dates back into the fields and calendars. The image
 * views start a picker whose ImagePickCallback stores the front or back path. Submit checks every
 * value, packs it into a map and hands it to a confirmation dialog for driverLicense/update, with
 * StatusCallback handling the reply.
 */
package com.telroto.driverhelper.fragment.submit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.base.BasePhotoFragment;
import com.telroto.driverhelper.util.CommonUtils;
import com.telroto.driverhelper.util.MapUtils;
import com.telroto.driverhelper.util.NavigationUtils;

import java.util.Calendar;
import java.util.HashMap;

public class UpdateIdentityFragment extends BasePhotoFragment {

    @BindView(R.id.etIDType)
    EditText etIDType;
    @BindView(R.id.etIDNum)
    EditText etIDNum;
    @BindView(R.id.etStartDate)
    EditText etStartDate;
    @BindView(R.id.etEndDate)
    EditText etEndDate;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.button)
    RelativeLayout button;
    /**
     * IdentityDateListener writes startDate together with etStartDate. Submit reads the text
     * fields, not these.
     */
    String startDate;
    String endDate;

    /**
     * The dates each picker opens at. Both start at the current time in initViews, which must run
     * before a date row is tapped.
     */
    Calendar startCalendar;
    Calendar endCalendar;
    /**
     * Paths set by ImagePickCallback for sides 1 and 2. Both must be non-blank to submit.
     */
    String frontImagePath;
    String backImagePath;
    /**
     * licenseId is sent unchanged as id. licenseType starts from the type argument and is replaced
     * by the id returned with request code 1.
     */
    private int licenseId;
    private int licenseType;

    private String typeName;
    private String licenseCode;

    private DatePickerDialog.OnDateSetListener startDateListener;
    private DatePickerDialog.OnDateSetListener endDateListener;

    public UpdateIdentityFragment() {
    }

    @Override
    protected void parseArguments(final Bundle bundle) {
        super.parseArguments(bundle);
        // Missing int keys read as 0 and missing strings as null.
        licenseId = arguments.getInt("id");
        licenseType = arguments.getInt("type");
        typeName = arguments.getString("typeName");
        licenseCode = arguments.getString("code");
    }

    @OnClick({R.id.lType, R.id.etIDType, R.id.lStart, R.id.etStartDate, R.id.lEnd, R.id.etEndDate, R.id.iv1, R.id.iv2, R.id.btnSubmit})
    public void onViewClicked(View v) {
        Bundle arguments = new Bundle();
        switch (v.getId()) {
            case R.id.lType:
            // Tapping the type row does nothing here. After start, the type changes only through
            // onActivityResult.
            case R.id.etIDType:
                break;
            case R.id.lStart:
            case R.id.etStartDate:
                // The picker opens at startCalendar, which IdentityDateListener moves to each
                // chosen date.
                new DatePickerDialog(hostActivity, R.style.MyDatePickerDialogTheme, startDateListener, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.lEnd:
            case R.id.etEndDate:
                // Opens at endCalendar: today at first, then the last end date chosen
                // (EndDatePickerListener).
                new DatePickerDialog(hostActivity, R.style.MyDatePickerDialogTheme, endDateListener, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.iv1:
                // Ids 1 and 2 let ImagePickCallback tell the front image from the back one.
                showChooseDialog(1, "证照正面");
                break;
            case R.id.iv2:
                showChooseDialog(2, "证照反面");
                break;
            case R.id.btnSubmit:
                //提交修改
                if (CommonUtils.isBlank(etIDType.getText().toString())) {
                    AppContext.showToast("请选择证件类型");
                    return;
                }
                String code = etIDNum.getText().toString();
                if (CommonUtils.isBlank(code)) {
                    AppContext.showToast("请输入证照编号");
                    return;
                }

                // This local shadows the startDate field. The value sent is the text shown, which
                // the date listener keeps in step.
                String startDate = etStartDate.getText().toString();
                if (CommonUtils.isBlank(startDate)) {
                    AppContext.showToast("请选择开始日期");
                    return;
                }

                String endDate = etEndDate.getText().toString();
                if (CommonUtils.isBlank(endDate)) {
                    AppContext.showToast("请选择结束日期");
                    return;
                }

                if (CommonUtils.isBlank(frontImagePath)) {
                    AppContext.showToast("请选择证照正面");
                    return;
                }

                if (CommonUtils.isBlank(backImagePath)) {
                    AppContext.showToast("请选择证照反面");
                    return;
                }

                // Dates go as the text shown (registerTime, endTime) and images as the stored
                // paths.
                HashMap<String, Object> map = new HashMap<>();

                MapUtils.put(map, "id", licenseId);
                MapUtils.put(map, "type", licenseType);
                MapUtils.put(map, "driverId", AppContext.userId);
                MapUtils.put(map, "licenseNo", code);
                MapUtils.put(map, "registerTime", startDate);
                MapUtils.put(map, "endTime", endDate);
                MapUtils.put(map, "frontImg", frontImagePath);
                MapUtils.put(map, "backImg", backImagePath);

                // The confirmation dialog gets the endpoint, the field map and a StatusCallback
                // for this fragment.
                NavigationUtils.showDialog(hostActivity, "确认更新证件？", "driverLicense/update", map, new StatusCallback(this));
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when a picker is left without choosing, is ignored.
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // The picked id, or 0 if absent, becomes the type sent on submit, and the picked label
            // replaces the type text.
            licenseType = data.getIntExtra("id", 0);
            String info = data.getStringExtra("info");
            etIDType.setText(info);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_update_identity;
    }

    @Override
    protected void initViews(View view) {
        // The image handler is set before super.initViews, and the calendars and date listeners
        // after it. All of them must exist before the first click.
        uploadHandler = new ImagePickCallback(this);
        super.initViews(view);
        startCalendar = Calendar.getInstance();
        startDateListener = new IdentityDateListener(this);
        endCalendar = Calendar.getInstance();
        endDateListener = new EndDatePickerListener(this);
        //初始化控件
        etIDType.setText(typeName);
        etIDNum.setText(licenseCode);
        // Puts the cursor after the prefilled number. A null code leaves the field empty, giving
        // position 0.
        etIDNum.setSelection(etIDNum.getText().toString().length());
    }

    @Override
    protected String getTitle() {
        return "更新证件";
    }
}
