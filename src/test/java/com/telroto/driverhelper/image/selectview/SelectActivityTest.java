/*
 * Drives the image picker SelectActivity under Robolectric, using pictures registered in the media
 * store. Helpers insert a picture row and write its file, launch the picker with select_mode 2 and
 * wait until its grid has children, and tap a list row by sending a down/up touch pair at the
 * row's centre. The tests follow the picker through a refused storage permission and its retry,
 * through choosing a folder and returning the picked path, and through the remembered folder on
 * the next launch, including a folder that no longer holds pictures.
 */
package com.telroto.driverhelper.image.selectview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.AppTestCase;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.ImageFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SelectActivityTest extends AppTestCase {

    /** A small picture file, registered in the media store as the camera would. */
    private static String picture(String dir) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "p.png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, dir);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Inserting returns the new row's URI. Querying its DATA column gives the file path the
        // media store chose for that row, and the file is then written at that path.
        Cursor cursor = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        File file = new File(cursor.getString(0));
        cursor.close();
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // These are the first four bytes of the PNG signature, so the file has content without
        // being a whole image.
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        // This path is what the picker's result is expected to carry, as the folder test asserts.
        return file.getPath();
    }

    /**
     * Grants read storage before launching so no permission request interrupts the load. It then
     * waits until the grid has at least one child and returns the fragment placed in
     * android.R.id.content.
     */
    private SelectFragment open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class)
                .putExtra("select_mode", 2);
        final SelectFragment fragment = (SelectFragment) launch(SelectActivity.class, intent)
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return fragment.mContentView.getChildCount() > 0;
            }
        });
        return fragment;
    }

    /**
     * The main looper is idled first so that pending layout has placed the row. findViewByPosition
     * gives null for a position that is not laid out, and the next lines would then throw.
     */
    private static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN followed by an ACTION_UP 50 ms later at the same point makes a short tap
        // on the row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The activity is launched without granting storage. A denial must bring up the retry text,
     * and clicking that text must ask for the permission again.
     */
    @Test
    public void refusedStorageShowsARetryThatAsksAgainAndScansAndPicksShowTheirMark() throws IOException {
        picture("DCIM/Camera/");
        SelectActivity activity = launch(SelectActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class)
                .putExtra("select_mode", 2));
        final SelectFragment picker = (SelectFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("全部照片", picker.mSelectFolderView.getText().toString());
        assertNotNull(picker.mSelectFolderIcon.getDrawable());
        assertNotNull(((ImageView) picker.getView().findViewById(R.id.icon_back)).getDrawable());
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        assertTrue(texts(picker.mErrorLayout).contains("加载失败，点击重试"));

        // The grant is set on the shadow application before the second answer, so any later check
        // of the permission also finds it granted.
        click(picker.mErrorLayout);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return picker.mContentView.getChildCount() > 0;
            }
        });
        tap(picker.mContentView, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView mark = picker.mContentView.getChildAt(0).findViewById(R.id.iv_selected);
        assertTrue(mark.isShown());
        assertNotNull(mark.getDrawable());
    }

    /**
     * Two Camera pictures and one Screenshots picture. The all-pictures entry counts 3, choosing
     * Screenshots narrows the grid to 1 and stores the folder name, and Done returns only the
     * screenshot's path.
     */
    @Test
    public void picksFromAFolderReturnsThePathAndRemembersTheFolder() throws IOException {
        picture("DCIM/Camera/");
        picture("DCIM/Camera/");
        String shot = picture("Pictures/Screenshots/");
        SelectFragment picker = open();
        assertEquals(3, picker.imageAdapter.getDataCount());
        RecyclerView grid = picker.mContentView;
        // A left decoration width of 2 on the first cell pins the grid's item spacing.
        assertEquals(2, grid.getLayoutManager().getLeftDecorationWidth(grid.getChildAt(0)));

        click(picker.getView().findViewById(R.id.lay_select_folder));
        ImageFolder all = (ImageFolder) picker.adapter.getItem(0);
        assertEquals("全部照片 3", all.getName() + " " + all.getImages().size());
        // The order of Camera and Screenshots in the list is not fixed, so the Screenshots row is
        // found by item 1's name. Item 0 is taken to be the all-pictures entry.
        int screenshots = "Screenshots".equals(((ImageFolder) picker.adapter.getItem(1)).getName()) ? 1 : 2;
        // The folder list is shown in a dialog, and the first child of that dialog's content view
        // is taken as its RecyclerView.
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        tap((RecyclerView) content.getChildAt(0), screenshots);
        assertEquals("Screenshots", ApiConfig.getLastFolder());
        assertEquals(1, picker.imageAdapter.getDataCount());

        tap(grid, 0);
        // After one pick the done label carries the count in parentheses.
        assertEquals("完成(1)", picker.mDoneView.getText().toString());
        click(picker.mDoneView);
        Activity activity = picker.getActivity();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertArrayEquals(new String[]{shot}, shadowOf(activity).getResultIntent().getStringArrayExtra("paths"));

        // A second launch reads the remembered folder, so the grid starts with that folder's
        // single picture and the title shows its name.
        SelectFragment again = open();
        assertEquals(1, again.imageAdapter.getDataCount());
        assertEquals("Screenshots", again.mSelectFolderView.getText().toString());
    }

    /**
     * The stored last_folder names a folder with no pictures. The picker must fall back to all
     * pictures, so the count is 1 rather than 0.
     */
    @Test
    public void aRememberedFolderThatIsGoneShowsEveryPicture() throws IOException {
        picture("DCIM/Camera/");
        AppContext.setPreference("last_folder", "Screenshots");
        assertEquals(1, open().imageAdapter.getDataCount());
    }
}
