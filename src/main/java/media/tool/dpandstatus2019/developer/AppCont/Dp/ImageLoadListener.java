/*
 * Glide request listener for pager images that observes load results without handling them.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<Drawable> {

	final ShowFullImageActivity_ll.ShowImagePagerAdapter adapter;

	ImageLoadListener(ShowFullImageActivity_ll.ShowImagePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
		// Returning false lets Glide do its default failure handling, such as showing the error
		// drawable.
		return false;
	}

	@Override
	public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
		// Returning false lets Glide put the loaded drawable into the target as usual.
		return false;
	}
}
