/*
 * Lets a fragment get one image from the camera or a document picker and upload it, and also
 * uploads the images held by a previewer. showChooseDialog lists the choices with a listener built
 * from the mode. onChooseSource, given a request code and mode, either asks AndPermission for
 * camera and storage permission or opens the picker; once permission is granted, CameraStarter
 * calls openCamera. Each launched activity returns to onActivityResult by request code. imagePath,
 * imageFile and cameraUri are set before an activity starts and read when it returns. initViews
 * must run before uploadImage, because initViews creates loadingDialog.
 */
package com.telroto.driverhelper.base;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.image.ImageUtils;
import com.telroto.driverhelper.image.StorageUtils;
import com.telroto.driverhelper.image.picturespreviewer.PicturesPreviewer;
import com.telroto.driverhelper.util.ApiCallback;
import com.telroto.driverhelper.util.CountCallback;
import com.telroto.driverhelper.util.FileUtils;
import com.telroto.driverhelper.util.ImgCallback;
import com.telroto.driverhelper.view.CommonDialog;
import com.telroto.driverhelper.view.WaitDialog;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.Map;

public abstract class BasePhotoFragment extends BaseTitleFragment {
    private static final int DEFAULT_MODE = 1;
    /**
     * Mode values handled by onChooseSource; any other mode starts nothing there.
     */
    public static final int CHOOSE_ALBUM = 0;
    public static final int CHOOSE_CAMERA = 1;
    /**
     * Width and height in pixels asked of the crop activity; with the 1:1 aspect the request is a
     * 300 by 300 square.
     */
    private static final int CROP_SIZE = 300;
    protected ImgCallback uploadHandler;
    /**
     * Path of the image to upload; set by openCamera, by createCropOutputUri and from the picker's
     * result, and read by uploadImage.
     */
    public String imagePath;
    /**
     * Output Uri given to the camera, kept so the crop step can open the same photo.
     */
    private Uri cameraUri;
    private File imageFile;//待上传的图片文件
    protected PicturesPreviewer picturesPreviewer;

    protected WaitDialog loadingDialog;

    /**
     * Set to true by uploadImage when an upload request is enqueued.
     */
    protected boolean uploading;
    /**
     * Receives single-image uploads started by uploadImage; being protected and non-final, a
     * subclass can replace it before uploading.
     */
    protected ApiCallback uploadCallback = new ImageUploadCallback(this);

    /**
     * Stores the opCode last passed to onChooseSource.
     */
    int pendingRequestCode;

    public BasePhotoFragment() {
    }

    /**
     * Opens the system document picker limited to images, inside a chooser titled from resources;
     * the result comes back with code 144.
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.action_select_picture)),
                144);
    }

    final void openCamera() {

        // Without a camera directory there is nowhere to write the photo, so an error toast is
        // shown and no camera starts.
        String imagesDir = StorageUtils.getCameraDirectory();
        if (TextUtils.isEmpty(imagesDir)){
            AppContext.showToast(getString(R.string.title_error_photo));
            return;
        }
// 在Android 7.0 后，我们访问其他应用的Uri必须使用内容提供器，否则我们无法读取文件信息。
        imagePath = imagesDir+ "camera" + System.currentTimeMillis() + ".jpg";
        imageFile = new File(imagePath);
        Uri fileUri;
        // From API 24 the file is registered in MediaStore, and the camera gets that content Uri.
        // From API 29 MediaStore refuses an absolute path, so the same file is given by the camera
        // folder and its name.
        if (Build.VERSION.SDK_INT < 24) {
            // Below API 24 the camera app is handed a plain file Uri.
            fileUri = Uri.fromFile(imageFile);
        } else {
            ContentValues contentValues = new ContentValues(1);
            if (Build.VERSION.SDK_INT < 29) {
                contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
            } else {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile.getName());
            }
            fileUri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues);
        }

        // Read again only when the crop step runs.
        this.cameraUri = fileUri;

        // The camera writes the full-size picture to fileUri and returns with code 136, which
        // uploads imagePath.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, 136);
    }

    /**
     * Camera and external-storage write are requested together; on grant CameraStarter opens the
     * camera, on denial PermissionDeniedHandler shows the denied notice.
     */
    private void requestCameraPermission() {
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new CameraStarter(this))
                .onDenied(new PermissionDeniedHandler(this))
                .start();
    }


    /**
     * With no path set and no existing file, only a toast is shown; otherwise uploading is marked,
     * the wait dialog is asked to appear after 2000 ms, and imagePath is uploaded to
     * uploadCallback.
     */
    protected void uploadImage() {
        try {
            if (TextUtils.isEmpty(imagePath) && (imageFile == null || !imageFile.exists())) {
                AppContext.showToast(getString(R.string.title_icon_null));
            } else {
                uploading = true;
                loadingDialog.showAfterDelay(2000);
                DriverApi.uploadFile(imagePath).enqueue(uploadCallback);
            }
        } catch (Exception e) {
            // Any exception is only printed, so the upload is dropped without a message to the
            // user.
            e.printStackTrace();
        }
    }

    /**
     * Items come from the choose_picture string array; the listener gets this fragment and the
     * mode.
     */
    protected void showChooseDialog(int mode, String title) {
        String[] items = getResources().getStringArray(R.array.choose_picture);
        CommonDialog.getSelectDialog(getActivity(), title, items, new DialogClickListener(this, mode)).show();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // This previewer supplies the images for showUploadDialog and the paths for requestUpload.
        picturesPreviewer = (PicturesPreviewer) view.findViewById(R.id.ph_previewer);
        loadingDialog = new WaitDialog(getActivity());
    }

    /**
     * Starts the system crop activity on uri for a square crop scaled to CROP_SIZE and written to
     * the file from createCropOutputUri; it returns with code 136, so the cropped file is then
     * uploaded.
     */
    private void cropImage(Uri uri) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // createCropOutputUri also points imagePath and imageFile at the crop target, so the
            // later upload sends the cropped file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, createCropOutputUri(uri));
            intent.putExtra("crop", "true");
            // 设置宽高比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // 设置裁剪图片宽高
            intent.putExtra("outputX", CROP_SIZE);
            intent.putExtra("outputY", CROP_SIZE);
            intent.putExtra("scale", true);
            // 去黑边
            intent.putExtra("scaleUpIfNeeded", true);
            startActivityForResult(intent, 136);
        } catch (Exception e) {
            // When no app handles the crop action, or any other step throws, the user gets a
            // crop-failed toast.
            AppContext.showToast("图片裁剪失败~");
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving imagePath as it was.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // Code 136 comes back from both the camera and the crop activity; in either case
            // imagePath already names the file to send.
            case 136:
                uploadImage();
                break;

            case 137:
                // Crops the photo the camera wrote to cameraUri.
                cropImage(cameraUri);
                break;

            case 144:
                // The picked content Uri is turned into a file path, because the upload takes a
                // path.
                imagePath = ImageUtils.getPathFromUri(getContext(), data.getData());
                uploadImage();
                break;
        }
    }

    protected void showUploadDialog(String title, String apiName, Map<String, String> params,
                                    CountCallback countCallback, boolean cancelable, String action) {
        // Hands the previewer's current images and the upload settings to a dialog built by
        // CommonDialog.
        CommonDialog.getUploadDialog(this, picturesPreviewer.getImages(), title, apiName, params,
                countCallback, cancelable, action).show();
    }

    /**
     * Sends every path the previewer holds in one request, reporting to the given callback rather
     * than to the uploadCallback field.
     */
    public void requestUpload(ApiCallback uploadCallback) {
        DriverApi.uploadFilePaths(picturesPreviewer.getPaths()).enqueue(uploadCallback);
    }

    /**
     * 根据图片文件获取对应的内容Uri
     */
    public static Uri getImageContentUri(Context context, File imageInfo) {
        try {
            String path = imageInfo.getAbsolutePath();
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{path}, null);

            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.MediaColumns._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                cursor.close();
                return Uri.withAppendedPath(baseUri, "" + id);
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                // Only a file that exists gets a new MediaStore row.
                if (imageInfo.exists()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, path);
                    return context.getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param mode   模式，即打开相机或相册
     */
    void onChooseSource(int opCode, int mode) {
        // A mode other than CHOOSE_CAMERA or CHOOSE_ALBUM only stores the request code.
        pendingRequestCode = opCode;
        switch (mode) {
            case CHOOSE_CAMERA:
                // The camera opens only after the permission request is granted.
                requestCameraPermission();
                break;

            case CHOOSE_ALBUM:
                openAlbum();
                break;
        }
    }


    /**
     * 创建裁剪输出文件的Uri
     */
    private Uri createCropOutputUri(Uri srcUri) {
        // Builds the crop target as imagesDir + "temp." + extension, taking the extension from the
        // source's path and falling back to jpg; e.g. a source ending in a.png gives temp.png.
        try {
            String imagesDir = StorageUtils.getPicDirectory();
            // Without a picture directory a toast asks to check the SD card, and the crop gets no
            // output Uri.
            if (imagesDir == null){
                AppContext.showToast("无法保存上传的头像，请检查SD卡是否挂载");
                return null;
            }
            String path = StorageUtils.getPathFromUri(srcUri);
            String ext;
            // When the Uri yields no direct path, getPathFromManagedUri resolves it through the
            // activity instead.
            if (TextUtils.isEmpty(path)) {
                path = StorageUtils.getPathFromManagedUri(getActivity(),srcUri);
            }
            ext = FileUtils.getFileExtension(path);
            if (TextUtils.isEmpty(ext)) ext ="jpg";
            String filename = "temp."+ext;//每次裁切都覆盖原有图片
            Uri destinationUri;
            imagePath = imagesDir+ filename;
            imageFile = new File(imagePath);//重用变量，用于待上传的图片
            destinationUri = Uri.fromFile(imageFile);
            // 通知媒体扫描
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destinationUri));
            return destinationUri;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
