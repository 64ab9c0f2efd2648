/*
 * Paging callback; NONE is a shared implementation that ignores every call.
 */
package com.velronor.merchant.shared.tracking;

public interface LoadMoreTracker {
	void onLoadMore(int nextPage);

	static LoadMoreTracker NONE = new LoadMoreTracker() {
		@Override
		public void onLoadMore(int nextPage) {
			// no tracking
		}
	};
}
