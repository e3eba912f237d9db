package media.tool.dpandstatus2019.developer.AppCont.fragments;

/**
 * When run, only dismisses the screen's loading dialog. No further ad is requested.
 */
class FavoritesAdErrorTask implements Runnable {
    final FavoritesInterstitialListener listener;
    FavoritesAdErrorTask(FavoritesInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.loadingDialog.dismiss();
    }
}
