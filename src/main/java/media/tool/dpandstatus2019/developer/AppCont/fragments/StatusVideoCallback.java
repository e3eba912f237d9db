package media.tool.dpandstatus2019.developer.AppCont.fragments;

import com.google.android.gms.ads.l_2;

class StatusVideoCallback extends l_2.a_2 {
    final StatusFragment fragment;
    StatusVideoCallback(StatusFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Leaves the superclass behaviour unchanged.
     */
    @Override
    public void a() {
        super.a();
    }
}
