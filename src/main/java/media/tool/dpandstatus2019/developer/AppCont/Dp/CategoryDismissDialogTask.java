/*
 * Closes the category activity's loading dialog, reached through the ad listener after an ad
 * error.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

class CategoryDismissDialogTask implements Runnable {
    final CategoryAdListener adListener;

    CategoryDismissDialogTask(CategoryAdListener a) { adListener = a; }

    public void run() {
        adListener.activity.loadingDialog.dismiss();
    }
}
