/*
 * Drives the picture picker. initViews sets up a four-column grid and asks the host activity,
 * through loadImages, for storage access. On success, startScan runs ImageQueryTask on a
 * background executor, and it hands the cursor to ImageScanTask. Grid taps go to onImageClick,
 * which keeps selectedImages and each Image's select flag in step and updates the button labels.
 * Done returns the picked paths as the "paths" extra, and preview opens them in the image pager.
 * Other classes in the package read mErrorLayout and fragmentView directly, so these must stay
 * accessible within the package.
 */
package com.telroto.driverhelper.image.selectview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telroto.driverhelper.ExecutorHelper;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.base.BaseFragment;
import com.telroto.driverhelper.bean.Image;
import com.telroto.driverhelper.image.ImagePagerLauncher;
import com.telroto.driverhelper.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of SelectActivity: scans the device's pictures, shows one folder at a time
 * (the last one chosen, else all), and counts the picked pictures.
 */
public class SelectFragment extends BaseFragment {

    /**
     * Filled by SelectFragment_ViewBinding and set to null by its unbind, so they are usable only
     * between the two.
     */
    RecyclerView mContentView;
    TextView mSelectFolderView;
    ImageView mSelectFolderIcon;
    TextView mDoneView;
    TextView mPreviewView;
    EmptyLayout mErrorLayout;

    /**
     * The host, cast in onAttach; a host that does not implement FragmentView fails there with a
     * ClassCastException.
     */
    SelectViewContract.FragmentView fragmentView;
    /**
     * Created in initViews and handed to FolderDialog when the folder list is first opened.
     */
    FolderAdapter adapter;
    ImageAdapter imageAdapter;
    FolderDialog folderDialog;
    /**
     * Picked pictures in the order they were picked; each one has its select flag set, and they
     * are the grid's own objects, so the flag shows in the grid.
     */
    List<Image> selectedImages = new ArrayList<>();
    /**
     * Name of a picture picked earlier, read from the "selected_name" argument.
     */
    String selectedName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_image;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before initViews, so fragmentView is set by the time initViews calls
        // loadImages.
        fragmentView = (SelectViewContract.FragmentView) context;
    }

    @Override
    protected void parseArguments(Bundle b) {
        selectedName = b.getString("selected_name");
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        mContentView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // 2dp of spacing, e.g. 6px at density 3.0.
        mContentView.addItemDecoration(new SpaceItemDecoration((int) (2 * getResources().getDisplayMetrics().density)));
        imageAdapter = new ImageAdapter();
        mContentView.setAdapter(imageAdapter);
        mContentView.addOnItemTouchListener(new ImageItemClickListener(this));
        adapter = new FolderAdapter();
        // Buttons start with plain labels and disabled, since nothing is picked yet.
        showSelectedCount(this, 0);
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // A tap on the failed state sets loading again and repeats the permission request and
        // scan.
        mErrorLayout.setOnLayoutClickListener(new ScanRetryClickListener(this));
        fragmentView.loadImages(new ScanPermissionCallback(this));
    }

    void startScan() {
        // The query must not run on the UI thread; the executor runs it elsewhere.
        ExecutorHelper.execute(new ImageQueryTask());
    }

    /**
     * Picks or unpicks the picture at a grid position; in single mode it replaces the pick.
     */
    void onImageClick(int position) {
        Image image = imageAdapter.getItem(position);
        // getItem returns null for a position outside the data, so a stale tap is ignored.
        if (image == null) {
            return;
        }
        // In single mode, with A picked, a tap on B clears A and leaves [B]. A second tap on B
        // keeps it picked, because this branch never unpicks.
        if (fragmentView.getConfig().getSelectMode() == 1) {
            for (Image old : selectedImages) {
                old.setSelect(false);
            }
            selectedImages.clear();
            image.setSelect(true);
            selectedImages.add(image);
        } else if (image.isSelect()) {
            image.setSelect(false);
            selectedImages.remove(image);
        } else {
            image.setSelect(true);
            selectedImages.add(image);
        }
        // The whole grid is redrawn because in single mode the previous pick's mark also changes.
        imageAdapter.notifyDataSetChanged();
        showSelectedCount(this, selectedImages.size());
    }

    /**
     * Scrolls to the picture picked before (selectedName).
     */
    void selectPrevious() {
        // Linear search from the top; the first picture with that name wins, and the grid stays
        // put if none matches.
        for (int i = 0; i < imageAdapter.getDataCount(); i++) {
            if (selectedName.equals(imageAdapter.getItem(i).getName())) {
                mContentView.scrollToPosition(i);
                return;
            }
        }
    }

    public void onClick(View view) {
        // The four ids handled here are the ones SelectFragment_ViewBinding routes to onClick.
        int id = view.getId();
        if (id == R.id.icon_back) {
            getActivity().finish();
        } else if (id == R.id.btn_done) {
            // With no pick, done does nothing; showSelectedCount also keeps the button disabled in
            // that case.
            if (selectedImages.isEmpty()) {
                return;
            }
            Intent data = new Intent();
            // Paths are sent in pick order.
            data.putExtra("paths", selectedPaths());
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } else if (id == R.id.lay_select_folder) {
            if (folderDialog == null) {
                // Built once and then reused, so later opens show the same adapter and listener.
                folderDialog = new FolderDialog(getActivity(), adapter, new FolderSelectListener(this));
            }
            folderDialog.show();
        } else if (id == R.id.btn_preview) {
            if (!selectedImages.isEmpty()) {
                // The pager opens on the first picked picture.
                ImagePagerLauncher.openPaths(getActivity(), selectedPaths(), 0);
            }
        }
    }

    private String[] selectedPaths() {
        String[] paths = new String[selectedImages.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = selectedImages.get(i).getPath();
        }
        return paths;
    }

    /**
     * Shows these pictures in the grid.
     */
    static void showImages(SelectFragment fragment, List<Image> images) {
        // The grid then holds these objects themselves, so onImageClick's flag changes affect
        // them.
        fragment.imageAdapter.setNewData(images);
    }

    /**
     * Shows how many pictures are picked on the done and preview buttons.
     */
    static void showSelectedCount(SelectFragment fragment, int count) {
        // A count of 3 appends "(3)" to each label and enables both buttons; 0 restores the plain
        // labels and disables them.
        fragment.mDoneView.setText(count > 0 ? "完成(" + count + ")" : "完成");
        fragment.mPreviewView.setText(count > 0 ? "预览(" + count + ")" : "预览");
        fragment.mDoneView.setEnabled(count > 0);
        fragment.mPreviewView.setEnabled(count > 0);
    }

    /**
     * Run off the UI thread, it queries the pictures, newest first, and scans them. columns are
     * the MediaStore columns ImageScanTask reads, in its order: path, name, date added, id,
     * thumbnail, folder name.
     */
    class ImageQueryTask implements Runnable {
        final SelectFragment fragment = SelectFragment.this;
        final String[] columns = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.MINI_THUMB_MAGIC,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        @Override
        public void run() {
            Cursor cursor = null;
            try {
                // A failing query is logged and falls through to the empty cursor below.
                cursor = fragment.getActivity().getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // No provider answer counts as no pictures.
            if (cursor == null) {
                cursor = new MatrixCursor(columns);
            }
            // The scan runs synchronously on this worker thread, so the cursor is closed only
            // after ImageScanTask has read every row.
            new ImageScanTask(this, cursor).run();
            cursor.close();
        }
    }
}
