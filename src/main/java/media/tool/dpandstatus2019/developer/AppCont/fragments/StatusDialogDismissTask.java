/*
 * When run, it dismisses the StatusFragment's loading dialog. It is meant to be posted to a
 * Handler as a delayed task.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

class StatusDialogDismissTask implements Runnable {
    final StatusFragment fragment;
    StatusDialogDismissTask(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadingDialog.dismiss();
    }
}
