/*
 * Waits for a view's size on the pre-draw pass and reports it to the callbacks queued on a
 * ViewSizeResolver. The resolver is held weakly, so this listener does not keep it from being
 * garbage collected. Once a usable width and height are known, every queued callback receives
 * them. The resolver's sizeCallback listener is then removed and its queue is cleared, so the
 * sizes are delivered only once.
 */
package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.request.target.SizeReadyCallback;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class WeakPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	public final WeakReference target;

	public WeakPreDrawListener(ViewSizeResolver viewSizeResolver) {
		this.target = new WeakReference(viewSizeResolver);
	}

	@Override // android.view.ViewTreeObserver.OnPreDrawListener
	public final boolean onPreDraw() {
		int dimension;
		// If the resolver has been collected, or nothing is waiting, the method just lets drawing
		// go on.
		ViewSizeResolver viewSizeResolver = (ViewSizeResolver) this.target.get();
		if (viewSizeResolver != null) {
			ArrayList callbacks = viewSizeResolver.callbacks;
			if (!callbacks.isEmpty()) {
				View view = viewSizeResolver.view;
				int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
				ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
				if (layoutParams != null) {
					dimension = layoutParams.width;
				} else {
					// Layout params that are missing count as 0, and resolveDimension then works
					// from the measured width and padding.
					dimension = 0;
				}
				int resolveDimension = viewSizeResolver.resolveDimension(view.getWidth(), dimension, paddingRight);
				int paddingBottom = view.getPaddingBottom() + view.getPaddingTop();
				ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
				int i = 0;
				if (layoutParams2 != null) {
					i = layoutParams2.height;
				}
				int resolveDimension2 = viewSizeResolver.resolveDimension(view.getHeight(), i, paddingBottom);
				// A size of 0 or below, other than Integer.MIN_VALUE, means layout is not done.
				// Returning true draws this frame and keeps the listener for a later pass.
				if ((resolveDimension <= 0 && resolveDimension != Integer.MIN_VALUE) || (resolveDimension2 <= 0 && resolveDimension2 != Integer.MIN_VALUE)) {
					return true;
				}
				// Iterates over a copy, so callbacks that change the queue while being notified do
				// not break the loop.
				Iterator it = new ArrayList(callbacks).iterator();
				while (it.hasNext()) {
					((SizeReadyCallback) ((Marker6) it.next())).onSizeReady(resolveDimension, resolveDimension2);
				}
				ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
				// Removal is allowed only on a live observer; sizeCallback is cleared either way.
				if (viewTreeObserver.isAlive()) {
					viewTreeObserver.removeOnPreDrawListener(viewSizeResolver.sizeCallback);
				}
				viewSizeResolver.sizeCallback = null;
				callbacks.clear();
			}
		}
		return true;
	}
}
