/*
 * Handles the result of an image upload for BasePhotoFragment. A failure shows an error in the
 * fragment's loading dialog and calls the handler's onStart. A success wraps the first returned
 * entry and the pending request code in an Img and passes it to onResult. The callback reads and
 * writes the fragment's uploading, loadingDialog and uploadHandler fields directly.
 */
package com.telroto.driverhelper.base;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.bean.Img;
import com.telroto.driverhelper.bean.ImgEntity;
import com.telroto.driverhelper.util.ApiCallback;

class ImageUploadCallback extends ApiCallback {
    final BasePhotoFragment uploader;

    ImageUploadCallback(BasePhotoFragment uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onNoData() {
        if (this.uploader.uploadHandler != null) {
            this.uploader.uploadHandler.onStart();
        }
        this.uploader.uploading = false;
        this.uploader.loadingDialog.showError("图片上传失败，请稍后再试");
    }

    @Override
    public void onSuccess(String data) {
        ImgEntity imgBean = AppContext.getJsonParser().fromJson(data, ImgEntity.class);
        // A code of 0 counts as a failure, and on this path uploading keeps its current value.
        if (imgBean.getCode() == 0) {
            this.uploader.loadingDialog.showError("图片上传失败，请稍后再试");
            if (this.uploader.uploadHandler != null) {
                this.uploader.uploadHandler.onStart();
            }
            return;
        }
        if (this.uploader.uploadHandler != null) {
            // Needs at least one entry in data. onResult runs while uploading is still true,
            // because the flag is cleared after it.
            this.uploader.uploadHandler.onResult(new Img(this.uploader.pendingRequestCode, imgBean.getData().get(0)));
        }
        this.uploader.loadingDialog.dismiss();
        this.uploader.uploading = false;
    }
}
