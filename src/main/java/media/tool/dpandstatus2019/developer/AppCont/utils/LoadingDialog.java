package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import media.tool.dpandstatus2019.developer.AppCont.AppController;

public class LoadingDialog extends Dialog {
    @SuppressLint({"WrongConstant"})
    public LoadingDialog(Context context, boolean ok) {
        super(context, 2131886479);
        // With a null context, the child views are built from the application context instead.
        if (context == null) {
            context = AppController.getInstance().getApplicationContext();
        }

        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = 1;
        this.getWindow().setAttributes(wlp);
        this.setTitle(null);
        // ok decides whether back press or an outside touch can dismiss; cancelling runs no
        // listener.
        this.setCancelable(ok);
        this.setOnCancelListener(null);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(1);
        // The same square size is used for the image and for the dialog content.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(2131165184), context.getResources().getDimensionPixelSize(2131165184));
        ImageView lodadeGif = new ImageView(context);
        com.bumptech.glide.Glide.with(context).asGif().load(Integer.valueOf(2131755008)).into(lodadeGif);
        container.addView(lodadeGif, containerParams);
        this.addContentView(container, containerParams);
    }

    @Override
    public void show() {
        super.show();
    }
}
