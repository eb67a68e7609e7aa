/*
 * Tests updating a due licence in UpdateIdentityFragment. openDueRow reaches it from tab 3 of the
 * reminder screen, and openScreen launches it directly with the extras that row passes. Photos are
 * supplied by answering the started chooser or camera activity with a file written from PNG. The
 * fragment then uploads it and sets frontImagePath or backImagePath. Dates are set through
 * DatePickerDialog, and submitting asks for confirmation before the server answers. server.stop
 * and startBackend make an upload fail and then bring the backend back.
 */
package com.telroto.driverhelper.fragment.submit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppTestCase;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.GeneralActivity;
import com.telroto.driverhelper.activity.MainActivity;
import com.telroto.driverhelper.fragment.ReminderFragment;
import com.telroto.driverhelper.view.WaitDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Updating an overdue licence (提醒 → 到期 → 更新): photos, dates and submit, against the backend
 * stand-in.
 */
public class UpdateIdentityTest extends AppTestCase {

    /**
     * Licence number record 701 is opened with; the empty-field test puts it back.
     */
    private static final String NO = "110105198801011234";
    /**
     * Bytes written into every picked or captured photo; the album test compares the uploaded copy
     * with them.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Filled by openDueRow; used to check which activities the due row starts.
     */
    private MainActivity main;

    /** 提醒 → 到期 on the main screen after a stored login; returns licence 701's row. */
    private View openDueRow() {
        storeLogin();
        main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(0));
        ReminderFragment reminder = (ReminderFragment) main.getSupportFragmentManager().findFragmentByTag("tab_0");
        click((View) reminder.mTab.getTitleView(3).getParent());
        // waitForText returns the view showing the text. Its parents are climbed until reaching
        // the direct child of the RecyclerView, which is the row's item view.
        View row = waitForText(main, "驾驶证");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
    /** The update screen as the 到期 row opens it. */
    private Activity openScreen() {
        storeLogin();
        // Sends the extras the due row sends; the one-tap test checks that id and type match.
        return launch(GeneralActivity.class, screen(UpdateIdentityFragment.class).putExtra("id", 701)
                .putExtra("type", 1).putExtra("typeName", "驾驶证").putExtra("code", NO));
    }

    private static void chooseItem(int index) {
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks that the first entry is 相册, so index 0 picks the album and index 1 the camera.
        assertEquals("相册", chooser.getListView().getAdapter().getItem(0));
        chooser.getListView().performItemClick(null, index, index);
    }

    private static File photo(String path) throws IOException {
        // Writes the PNG bytes to the path, creating the file or replacing it.
        File file = new File(path);
        OutputStream out = new FileOutputStream(file);
        out.write(PNG);
        out.close();
        return file;
    }

    /** Taps the image, chooses 相册 and answers the chooser with a picked picture file. */
    private File pickFromAlbum(Activity activity, ImageView image, String name) throws IOException {
        click(image);
        chooseItem(0);
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The mask keeps the low 16 bits, the fragment's own request code, because the support
        // fragment host puts the fragment's index in the upper bits.
        assertEquals(144, chooser.requestCode & 0xffff);
        File picked = photo(new File(activity.getCacheDir(), name).getPath());
        // The picked file goes back as the result's data Uri, as an album picker would return it.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        return picked;
    }

    private void waitForPaths(final UpdateIdentityFragment form, final boolean back) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // back chooses which uploaded path must be set.
                return (back ? form.backImagePath : form.frontImagePath) != null;
            }
        });
    }

    private static void chooseDate(View field, int year, int month, int day) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 0 is shown as "01".
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Whether the image now shows a decoded picture instead of the drawable it had. */
    private static boolean previewed(ImageView image, Drawable before) {
        // The image counts as previewed only if its drawable was replaced by a BitmapDrawable that
        // holds a bitmap.
        return image.getDrawable() != before && image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap() != null;
    }

    @Test
    public void oneTapOnTheRowOrItsButtonOpensOneUpdateScreenWithTheRecord() {
        View row = openDueRow();
        RecyclerView list = (RecyclerView) row.getParent();
        // Clears earlier starts so the next reads see only what these touches start.
        shadowOf(main).clearNextStartedActivities();
        touch(row.findViewById(R.id.tvR3));
        // Touching tvR3 must start exactly one activity; the second read finds none.
        assertEquals(UpdateIdentityFragment.class, shadowOf(main).getNextStartedActivity().getSerializableExtra("r_id"));
        assertNull(shadowOf(main).getNextStartedActivity());

        View button = row.findViewById(R.id.button);
        assertEquals("更新", ((TextView) button).getText().toString());
        touch(button);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(UpdateIdentityFragment.class, opened.getSerializableExtra("r_id"));
        assertEquals(701, opened.getIntExtra("id", 0));
        assertEquals(1, opened.getIntExtra("type", 0));
        // The started intent is launched here to check that the form is prefilled with the
        // record's type name and number.
        UpdateIdentityFragment form = shownFragment(launch(GeneralActivity.class, opened));
        assertEquals("驾驶证", form.etIDType.getText().toString());
        assertEquals(NO, form.etIDNum.getText().toString());
    }

    @Test
    public void albumPictureUploadsAndShowsItsPreviewAndPath() throws IOException {
        Activity activity = openScreen();
        UpdateIdentityFragment form = shownFragment(activity);
        Drawable front = form.iv1.getDrawable();
        Drawable back = form.iv2.getDrawable();
        File picked = pickFromAlbum(activity, form.iv1, "front.png");
        waitForPaths(form, false);

        // imagePath keeps the local file, and frontImagePath the server path.
        assertEquals(picked.getPath(), form.imagePath);
        assertTrue(previewed(form.iv1, front));
        assertFalse(previewed(form.iv2, back));
        assertNull(form.backImagePath);
        // Fetches the uploaded file through ApiConfig.URL_FORMAT. The buffer is one byte longer,
        // so a larger file would make the count differ.
        InputStream served = new URL(String.format(ApiConfig.URL_FORMAT, form.frontImagePath)).openStream();
        byte[] bytes = new byte[PNG.length + 1];
        assertEquals(PNG.length, served.read(bytes));
        served.close();
        assertArrayEquals(PNG, Arrays.copyOf(bytes, PNG.length));
    }

    @Test
    public void cameraOpensRightAfterTheGrantAndARefusalShowsTheNotice() throws IOException {
        // External storage is reported as mounted before the camera choice.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = openScreen();
        UpdateIdentityFragment form = shownFragment(activity);
        Drawable back = form.iv2.getDrawable();
        click(form.iv2);
        chooseItem(1);
        // Refusing the permission shows the settings notice and starts no activity.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(viewWithText(notice.getWindow().getDecorView(), "没有权限, 你需要去设置中开启路通助手应用权限."));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        click(form.iv2);
        chooseItem(1);
        // The permissions are granted in the application as well as in the answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(136, capture.requestCode & 0xffff);
        assertNotNull(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera writes to the EXTRA_OUTPUT location, so the file is made at form.imagePath
        // and the result carries no data.
        photo(form.imagePath);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        waitForPaths(form, true);
        assertTrue(previewed(form.iv2, back));
        assertNull(form.frontImagePath);
    }

    @Test
    public void datesShowAsYearMonthDayAndPickersReopenOnThem() {
        Activity activity = openScreen();
        UpdateIdentityFragment form = shownFragment(activity);
        // Months are passed zero-based: 0 is January and 11 is December.
        chooseDate(form.etStartDate, 2024, 0, 5);
        chooseDate(activity.findViewById(R.id.lEnd), 2034, 11, 25);

        assertEquals("2024-01-05", form.etStartDate.getText().toString());
        assertEquals("2034-12-25", form.etEndDate.getText().toString());
        assertEquals("2034-12-25", form.endDate);
        // Choosing dates leaves the photo state alone.
        assertNull(form.imagePath);
        click(form.etEndDate);
        // Reopening the end date's picker starts on the date chosen earlier, month still
        // zero-based.
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2034, end.getDatePicker().getYear());
        assertEquals(11, end.getDatePicker().getMonth());
        assertEquals(25, end.getDatePicker().getDayOfMonth());
    }

    @Test
    public void submitRenewsTheLicenceClosesTheScreenAndItLeavesTheDueList() throws IOException {
        View row = openDueRow();
        final RecyclerView list = (RecyclerView) row.getParent();
        shadowOf(main).clearNextStartedActivities();
        touch(row.findViewById(R.id.button));
        Activity activity = waitForStarted(main);
        UpdateIdentityFragment form = shownFragment(activity);
        // Only the number is changed; the type comes from the row.
        form.etIDNum.setText("110105198801019999");
        chooseDate(form.etStartDate, 2024, 2, 1);
        chooseDate(form.etEndDate, 2034, 2, 1);
        pickFromAlbum(activity, form.iv1, "front.png");
        waitForPaths(form, false);
        pickFromAlbum(activity, form.iv2, "back.png");
        waitForPaths(form, true);

        click(form.btnSubmit);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(viewWithText(confirm.getWindow().getDecorView(), "确认更新证件？"));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("提交成功");
        assertTrue(activity.isFinishing());
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // After the renewal the due list reloads: 驾驶证 is gone and the 保险到期 record is still
                // there.
                return viewWithText(list, "驾驶证") == null && viewWithText(list, "保险到期") != null;
            }
        });
    }

    @Test
    public void eachEmptyFieldGivesItsMessageAndNothingIsAsked() {
        UpdateIdentityFragment form = shownFragment(openScreen());
        // The messages are in the order the checks run. Each submit reports the first empty field,
        // then the loop fills that field: the four text fields first, then a front path. After the
        // last, back-photo message it sets the front path once more.
        String[] messages = {"请选择证件类型", "请输入证照编号", "请选择开始日期", "请选择结束日期", "请选择证照正面", "请选择证照反面"};
        TextView[] fields = {form.etIDType, form.etIDNum, form.etStartDate, form.etEndDate};
        String[] values = {"驾驶证", NO, "2024-01-05", "2034-01-05"};
        // The type and number come prefilled from the extras, so they are cleared first.
        form.etIDType.setText("");
        form.etIDNum.setText("");
        for (int i = 0; i < messages.length; i++) {
            click(form.btnSubmit);
            assertEquals(messages[i], lastToast());
            // No confirm dialog may open while a field is missing.
            assertNull(ShadowDialog.getLatestDialog());
            if (i < fields.length) {
                fields[i].setText(values[i]);
            } else {
                form.frontImagePath = "upload/1_front.png";
            }
        }
    }

    @Test
    public void refusedUpdateShowsTheServersMessageAndStays() {
        Activity activity = openScreen();
        UpdateIdentityFragment form = shownFragment(activity);
        // A start date after the end date passes the local checks and is refused by the server.
        // The paths are set directly, so no upload is needed.
        form.etStartDate.setText("2034-01-05");
        form.etEndDate.setText("2024-01-05");
        form.frontImagePath = "upload/1_front.png";
        form.backImagePath = "upload/2_back.png";
        click(form.btnSubmit);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // After the confirm, the server's refusal appears as the ProgressDialog's message, and the
        // screen stays open.
        final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "结束日期须晚于开始日期".equals(String.valueOf(shadowOf(progress).getMessage()));
            }
        });
        assertFalse(activity.isFinishing());
    }

    @Test
    public void uploadFailureShowsTheWaitDialogsError() throws IOException {
        Activity activity = openScreen();
        UpdateIdentityFragment form = shownFragment(activity);
        // With the backend stopped, the picked photo's upload fails and frontImagePath stays null.
        server.stop();
        pickFromAlbum(activity, form.iv1, "front.png");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                Dialog shown = ShadowDialog.getLatestDialog();
                return shown instanceof WaitDialog && shown.isShowing()
                        && "图片上传失败，请稍后再试".equals(String.valueOf(shadowOf((ProgressDialog) shown).getMessage()));
            }
        });
        assertNull(form.frontImagePath);
        // The user closes the error, so its delayed show does not come up later.
        ShadowDialog.getLatestDialog().cancel();
        // Starts the backend again after server.stop.
        startBackend();
    }
}
