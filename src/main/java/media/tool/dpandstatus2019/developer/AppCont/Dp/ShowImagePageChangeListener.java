/*
 * Keeps the full-image activity's favourite button in step with the page being viewed. Favourite
 * state is read through the activity's helper, using the image id of the page's entry in
 * FrameListActivity.frameList. Scroll-state changes are ignored.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.support.v4.view.ViewPager;

import media.tool.dpandstatus2019.developer.R;

class ShowImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ShowFullImageActivity activity;

    ShowImagePageChangeListener(ShowFullImageActivity a) { activity = a; }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // The id is read, but its value is not used.
        activity.imageList.get(i).getImageId();
    }

    // Shows the icon that matches the favourite state of the selected page.
    @Override
    public void onPageSelected(int position) {
        // The selected position is used as an index into FrameListActivity.frameList, so that list
        // must have at least as many entries as the pager has pages. Favourite entries store the
        // id as a string.
        if (activity.helper.isFavorite(String.valueOf(FrameListActivity.frameList.get(position).getImageId())))
            activity.favoriteButton.setImageResource(R.drawable.ic_fav_add);
        else
            activity.favoriteButton.setImageResource(R.drawable.ic_fav_remove);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
