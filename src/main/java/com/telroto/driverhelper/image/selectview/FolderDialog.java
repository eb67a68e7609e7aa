package com.telroto.driverhelper.image.selectview;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.telroto.driverhelper.bean.ImageFolder;

/**
 * Lists the picture folders, the all-pictures folder first; the listener hears the choice and
 * when the list opens or closes.
 */
public class FolderDialog extends Dialog {

    public interface Listener {
        void onFolderSelected(FolderDialog dialog, ImageFolder folder);

        void onDismiss();

        void onOpened();
    }

    final Listener listener;

    FolderDialog(Context context, FolderAdapter adapter, Listener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.addOnItemTouchListener(new FolderItemClickListener(this));
        setContentView(list);
    }

    @Override
    public void show() {
        super.show();
        listener.onOpened();
    }

    /**
     * Also reached on cancel (back key or a touch outside).
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.onDismiss();
    }
}
