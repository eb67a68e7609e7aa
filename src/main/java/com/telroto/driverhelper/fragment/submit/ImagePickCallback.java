/*
 * Receives each picked image for UpdateIdentityFragment and routes it by id. Id 1 fills iv1 and
 * frontImagePath, and any other id fills iv2 and backImagePath.
 */
package com.telroto.driverhelper.fragment.submit;

import com.telroto.driverhelper.bean.Img;
import com.telroto.driverhelper.image.ImageUtils;
import com.telroto.driverhelper.util.ImgCallback;

class ImagePickCallback implements ImgCallback {
    final UpdateIdentityFragment updateFragment;

    ImagePickCallback(UpdateIdentityFragment updateFragment) {
        this.updateFragment = updateFragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResult(Img img) {
        // Ids 1 and 2 come from showChooseDialog for iv1 and iv2. The preview bitmap is decoded
        // from the fragment's imagePath, while the stored path is img.getFile().
        if (img.getId() == 1) {
            updateFragment.iv1.setImageBitmap(ImageUtils.decodeBitmap(updateFragment.imagePath));
            updateFragment.frontImagePath = img.getFile();
        } else {
            updateFragment.iv2.setImageBitmap(ImageUtils.decodeBitmap(updateFragment.imagePath));
            updateFragment.backImagePath = img.getFile();
        }
    }
}
