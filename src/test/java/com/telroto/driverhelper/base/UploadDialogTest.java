package com.telroto.driverhelper.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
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
 * The upload-then-submit dialog of BasePhotoFragment. No screen's layout holds a picture
 * previewer, so the test gives the only photo screen (UpdateIdentityFragment, opened as the 到期
 * list opens it) a previewer and calls showUploadDialog as a subclass would.
 */
public class UploadDialogTest extends AppTestCase {

    private final Map<String, String> form = new HashMap<>();
    private final Counted counted = new Counted();

    private static class Counted implements CountCallback {
        int id = -1;

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int id) {
            this.id = id;
        }
    }

    private static Image picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Image image = new Image();
        image.setPath(file.getPath());
        return image;
    }

    private void confirm(List<Image> pictures) {
        storeLogin();
        UpdateIdentityFragment update = shownFragment(launch(GeneralActivity.class, screen(UpdateIdentityFragment.class)
                .putExtra("id", 701).putExtra("type", 1).putExtra("code", "110105198801011234")));
        update.picturesPreviewer = new PicturesPreviewer(update.getActivity());
        update.picturesPreviewer.setImages(pictures);
        form.put("driverId", "1");
        update.showUploadDialog("确认提交？", "consult/insert", form, counted, false, "imgs");
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void uploadsThePicturesThenPostsTheFormWithTheirPaths() throws IOException, JSONException {
        List<Image> pictures = new ArrayList<>();
        pictures.add(picture("front.png"));
        pictures.add(picture("back.png"));
        form.put("content", "车门划痕，见照片");
        confirm(pictures);

        waitForToast("提交成功");
        assertEquals(0, counted.id);
        JSONArray paths = new JSONArray(form.get("imgs"));
        assertEquals(2, paths.length());
        assertTrue(paths.getString(0).matches("upload/\\d+_front\\.png"));
        assertTrue(paths.getString(1).matches("upload/\\d+_back\\.png"));
    }

    @Test
    public void withoutPicturesTheFormGoesAloneAndARefusalStaysInTheDialog() {
        confirm(new ArrayList<Image>());
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return viewWithText(progress.getWindow().getDecorView(), "请输入问题内容") != null;
            }
        });
        assertTrue(progress.isShowing());
        assertEquals(-1, counted.id);
    }
}
