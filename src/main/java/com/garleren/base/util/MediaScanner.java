/*
 * Asks the system media scanner to index one file path, connecting first and disconnecting once
 * the scan completes.
 */
package com.garleren.base.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.lang.ref.WeakReference;

class MediaScanner {
	/**
	 * Held weakly, so this helper does not keep the caller's context alive.
	 */
	private final WeakReference<Context> context;
	private MediaScannerConnection mMediaScanner;
	private String mPath;

	public static MediaScanner newInstance(Context context) {
		return new MediaScanner(context);
	}

	private MediaScanner(Context context) {
		this.context = new WeakReference<>(context);
	}

	public void mediaScanning(final String path) {
		mPath = path;
		if(mMediaScanner == null) {
			mMediaScanner = new MediaScannerConnection(this.context.get(), new MediaScannerConnection.MediaScannerConnectionClient() {
				@Override
				public void onMediaScannerConnected() {
					// The scan starts only after connect finishes, so the latest path is kept in a
					// field for the callback.
					mMediaScanner.scanFile(mPath, null);
				}

				@Override
				public void onScanCompleted(String path, Uri uri) {
					mMediaScanner.disconnect();
				}
			});
		}
		// Connects on each call; the connection object is reused, and mPath holds the path until
		// the connect callback runs.
		mMediaScanner.connect();
	}
}
