/*
 * Listener told when an image task starts and handed the resulting Img.
 */
package com.telroto.driverhelper.util;

import com.telroto.driverhelper.bean.Img;

public interface ImgCallback {
    void onStart();

    void onResult(Img img);
}
