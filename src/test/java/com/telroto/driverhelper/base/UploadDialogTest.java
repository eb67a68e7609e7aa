/*
 * Drives showUploadDialog on the identity-update screen, using the test itself as the
 * CountCallback so the id passed to onProgress is recorded. picture writes small files into the
 * cache directory and queues an Image for each one. confirm logs in, opens the screen, gives it a
 * previewer holding those images, calls showUploadDialog with the shared form map and presses the
 * dialog's positive button. The tests then check either that the uploaded paths were written into
 * the form under the key given as the last argument, or that a refused submission keeps the
 * progress dialog open with the server's message.
 */
package com.telroto.driverhelper.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.telroto.driverhelper.AppTestCase;
import com.telroto.driverhelper.activity.GeneralActivity;
import com.telroto.driverhelper.bean.Image;
import com.telroto.driverhelper.fragment.submit.UpdateIdentityFragment;
import com.telroto.driverhelper.image.picturespreviewer.PicturesPreviewer;
import com.telroto.driverhelper.util.CountCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * No screen's layout holds a picture previewer, so the only photo screen (opened as the 到期 list
 * opens it) is given one, and showUploadDialog is called as a subclass would.
 */
public class UploadDialogTest extends AppTestCase implements CountCallback {

    private final Map<String, String> form = new HashMap<>();
    private final List<Image> pictures = new ArrayList<>();
    /**
     * -1 records that onProgress was never called; the success test expects 0.
     */
    private int saved = -1;

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int id) {
        saved = id;
    }

    private void picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // Only the four PNG signature bytes are written, which gives each file real content to
        // upload without needing a full image.
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        Image image = new Image();
        image.setPath(file.getPath());
        pictures.add(image);
    }

    private void confirm() {
        storeLogin();
        UpdateIdentityFragment update = shownFragment(launch(GeneralActivity.class, screen(UpdateIdentityFragment.class)
                .putExtra("id", 701).putExtra("type", 1).putExtra("code", "110105198801011234")));
        // This must be set before showUploadDialog runs so that the pictures are present when the
        // dialog is confirmed.
        update.picturesPreviewer = new PicturesPreviewer(update.getActivity());
        update.picturesPreviewer.setImages(pictures);
        form.put("driverId", "1");
        // The last argument, "imgs", is the form key that the uploaded picture paths are written
        // under, and the first test reads them back from that key.
        update.showUploadDialog("确认提交？", "consult/insert", form, this, false, "imgs");
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void uploadsThePicturesThenPostsTheFormWithTheirPaths() throws IOException, JSONException {
        picture("front.png");
        picture("back.png");
        form.put("content", "车门划痕，见照片");
        confirm();

        waitForToast("提交成功");
        assertEquals(0, saved);
        // The paths arrive as a JSON array string, in the order the pictures were added.
        JSONArray paths = new JSONArray(form.get("imgs"));
        assertEquals(2, paths.length());
        // Each path is upload/, then digits, an underscore and the original file name; for
        // example, upload/12345_front.png matches.
        assertTrue(paths.getString(0).matches("upload/\\d+_front\\.png"));
        assertTrue(paths.getString(1).matches("upload/\\d+_back\\.png"));
    }

    @Test
    public void withoutPicturesTheFormGoesAloneAndARefusalStaysInTheDialog() {
        // No content entry is put in the form, so the server refuses it with the message that the
        // condition below waits for.
        confirm();
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return viewWithText(progress.getWindow().getDecorView(), "请输入问题内容") != null;
            }
        });
        // The refusal shows inside the same progress dialog, which stays open, and onProgress is
        // never reached.
        assertTrue(progress.isShowing());
        assertEquals(-1, saved);
    }
}
