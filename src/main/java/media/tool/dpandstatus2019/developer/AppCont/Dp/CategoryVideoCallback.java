package media.tool.dpandstatus2019.developer.AppCont.Dp;

class CategoryVideoCallback extends com.google.android.gms.ads.l_2.a_2 {
    final CatagroryListActivity activity;

    CategoryVideoCallback(CatagroryListActivity a) { activity = a; }

    /**
     * Only delegates to the superclass; it adds no behaviour.
     */
    @Override
    public void a() { super.a(); }
}
