/*
 * Click handler that captures ShowFullImageActivity's root layout, saves it, and offers the image
 * to other apps through a "Set As" chooser with an ACTION_ATTACH_DATA intent. Below Android 6.0 it
 * saves to the gallery and shares that file through the provider authority built from the package
 * name plus ".provider". From 6.0 it first needs ensureStoragePermission5 to return true, then
 * saves to the gallery and writes a temporary copy. It shares that copy through the fixed
 * fileprovider authority. Either path returns early without starting anything when a needed step
 * fails.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

class SetAsClickListener implements android.view.View.OnClickListener {

    final ShowFullImageActivity activity;

    SetAsClickListener(ShowFullImageActivity activity){
        this.activity = activity;
    }

        @Override
        public void onClick(View v) {
            Intent setAsIntent;
            Uri imageUriThroughProvider;
            // No runtime permission check is needed below Android 6.0.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ShowFullImageActivity.sharedBitmap = activity.captureLayout(activity.rootLayout);
                // A failed save has been told to the user, and nothing is offered.
                if (!activity.saveImageToGallery(ShowFullImageActivity.sharedBitmap)) {
                    return;
                }
                // The URI is built from the static ShowFullImageActivity.savedImagePath.
                File tempFileAfterSaveToGallery = new File(ShowFullImageActivity.savedImagePath);
                // FileProvider throws if the authority or the file's directory is not configured
                // for the app's provider.
                imageUriThroughProvider = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", tempFileAfterSaveToGallery);
                setAsIntent = new Intent(Intent.ACTION_ATTACH_DATA);
            }

            else {
                if(activity.ensureStoragePermission5()){
                    ShowFullImageActivity.sharedBitmap = activity.captureLayout(activity.rootLayout);
                    activity.saveImageToGallery(ShowFullImageActivity.sharedBitmap);
                    // A null path means no temporary copy was written, so nothing is offered.
                    String tempStringPath = activity.saveTempImage(ShowFullImageActivity.sharedBitmap);
                    if (tempStringPath == null) {
                        return;
                    }
                    File tempFileForProvider = new File(tempStringPath);
                    // The fixed authority here has to match a provider declared for the app, as
                    // with the older branch.
                    imageUriThroughProvider = FileProvider.getUriForFile(activity, "media.tool.dpandstatus2019.developer.fileprovider", tempFileForProvider);
                    setAsIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                }
                else {
                    // Without permission the click does nothing at this point.
                    return;
                }
            }

            // Both branches share these steps; the data is typed as PNG.
            setAsIntent.setDataAndType(imageUriThroughProvider, "image/png");
            // The type is repeated as a "mimeType" extra.
            setAsIntent.putExtra("mimeType", "image/png");
            // Lets the chosen app read the provider's content URI.
            setAsIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser is titled "Set As" and starts from the activity.
            activity.startActivity(Intent.createChooser(setAsIntent, "Set As"));

        }
    }
