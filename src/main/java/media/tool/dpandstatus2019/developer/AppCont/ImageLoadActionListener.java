/*
 * Completes an image action for the fullscreen screen once the image loader delivers a bitmap. The
 * integer given at construction selects the action: 1 shares a temporary PNG through a chooser, 2
 * saves it to the gallery, 3 applies it as wallpaper, and 4 offers it to "Set As" apps. Any other
 * value does nothing. The progress dialog is closed first, and a null bitmap ends with an error
 * toast.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

class ImageLoadActionListener implements ImageLoadingListener {
    final FullscreenActivity activity;

    /**
     * Fixed per instance: ShareClickListener passes 1, SaveClickListener 2,
     * ThirdOptionClickListener 3 and SetAsClickListener 4 through loadImageForAction.
     */
    final int action;

    ImageLoadActionListener(FullscreenActivity fullscreenActivity, int i) {
        this.activity = fullscreenActivity;
        this.action = i;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    @SuppressLint({"WrongConstant", "ShowToast"})
    public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
        // The dialog is closed before any branch runs, so it does not stay up during the share,
        // save, wallpaper or set-as work, or after the null-bitmap toast.
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        if (loadedImage == null) {
            Toast.makeText(this.activity, "There is some problem occurs, Please try again", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.action == 1) {
            String path = this.activity.saveTempImage(loadedImage);
            // A failed write has been told to the user, and nothing is shared.
            if (path == null) {
                return;
            }
            // The temporary file is exposed as a content URI under the file_provider string, which
            // FileProvider requires to match a declared provider authority.
            Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getString(R.string.file_provider), new File(path));
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            shareIntent.setType("image/png");
            this.activity.startActivity(Intent.createChooser(shareIntent, "Share via..."));
            return;
        } else {
            if (this.action == 2) {
                this.activity.saveImageToGallery(loadedImage);
                return;
            } else if (this.action == 3) {
                this.activity.applyWallpaper(loadedImage);
                return;
            } else if (this.action != 4) {
                return;
            } else {
                String path = this.activity.saveTempImage(loadedImage);
                if (path == null) {
                    return;
                }
                Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getString(R.string.file_provider), new File(path));
                Intent setAsIntent = new Intent("android.intent.action.ATTACH_DATA");
                setAsIntent.setDataAndType(uri, "image/png");
                setAsIntent.putExtra("mimeType", "image/png");
                // Grants the app chosen from the chooser read access to the content URI carried by
                // this intent.
                setAsIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                this.activity.startActivity(Intent.createChooser(setAsIntent, "Set As"));
                return;
            }
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }
}
