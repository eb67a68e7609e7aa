package com.telroto.driverhelper.image.selectview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppTestCase;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.ImageFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The picture picker as a caller opens it: its folders, a folder's pictures, the picked count,
 * the remembered folder and the returned paths.
 */
public class SelectActivityTest extends AppTestCase {

    /** Adds a real small picture to the media store, as the camera or a screenshot would. */
    private static String picture(String dir, String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, dir);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(0);
        cursor.close();
        new File(path).getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(path);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return path;
    }

    private SelectFragment open(Intent extras) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class).putExtras(extras);
        final SelectFragment fragment = (SelectFragment) launch(SelectActivity.class, intent)
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return fragment.adapter.k() > 0 && fragment.mContentView.getChildCount() > 0;
            }
        });
        return fragment;
    }

    private void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void picksFromAFolderAndRemembersIt() throws IOException {
        picture("DCIM/Camera/", "a.png");
        picture("DCIM/Camera/", "b.png");
        String shot = picture("Pictures/Screenshots/", "c.png");
        SelectFragment picker = open(new Intent().putExtra("select_mode", 2));
        assertEquals(3, picker.imageAdapter.k());
        assertEquals("完成", picker.mDoneView.getText().toString());
        View first = picker.mContentView.getChildAt(0);
        assertEquals(2, picker.mContentView.getLayoutManager().getLeftDecorationWidth(first));

        click(picker.getView().findViewById(R.id.lay_select_folder));
        FolderDialog dialog = (FolderDialog) ShadowDialog.getLatestDialog();
        ImageFolder all = (ImageFolder) picker.adapter.e(0);
        assertEquals("全部照片", all.getName());
        assertEquals(3, all.getImages().size());
        int screenshots = "Screenshots".equals(((ImageFolder) picker.adapter.e(1)).getName()) ? 1 : 2;
        tap((RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0), screenshots);
        assertEquals("Screenshots", ApiConfig.d());
        assertEquals("Screenshots", picker.mSelectFolderView.getText().toString());
        assertEquals(1, picker.imageAdapter.k());

        tap(picker.mContentView, 0);
        assertEquals("完成(1)", picker.mDoneView.getText().toString());
        click(picker.mDoneView);
        Activity activity = picker.getActivity();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertArrayEquals(new String[]{shot}, shadowOf(activity).getResultIntent().getStringArrayExtra("paths"));

        SelectFragment again = open(new Intent().putExtra("select_mode", 2));
        assertEquals(1, again.imageAdapter.k());
        assertEquals("Screenshots", again.mSelectFolderView.getText().toString());
    }
}
