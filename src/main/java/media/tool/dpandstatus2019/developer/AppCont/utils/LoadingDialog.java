/*
 * Builds an untitled dialog that shows an animated loading GIF in a square of R.dimen.loading_size
 * pixels, centred horizontally in its window. The ok flag decides whether the user can cancel it.
 */
package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import media.tool.dpandstatus2019.developer.AppCont.AppController;
import media.tool.dpandstatus2019.developer.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, boolean ok) {
        super(context, R.style.LoadingDialogStyle);
        if (context == null) {
            context = AppController.getInstance().getApplicationContext();
        }

        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER_HORIZONTAL;
        this.getWindow().setAttributes(wlp);
        this.setTitle(null);
        this.setCancelable(ok);
        // Cancelling runs no callback.
        this.setOnCancelListener(null);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // The same square params size the image inside the container and the container inside the
        // dialog.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.loading_size), context.getResources().getDimensionPixelSize(R.dimen.loading_size));
        ImageView loadingGif = new ImageView(context);
        // Glide decodes the raw resource as a GIF and keeps it animating in the ImageView.
        com.bumptech.glide.Glide.with(context).asGif().load(Integer.valueOf(R.raw.loading)).into(loadingGif);
        container.addView(loadingGif, containerParams);
        this.addContentView(container, containerParams);
    }

    @Override
    public void show() {
        super.show();
    }
}
