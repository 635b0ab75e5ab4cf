/*
 * When called, queues a download of one image URL with the system DownloadManager, so the work can
 * be handed to an executor. It makes sure a fixed subfolder of the public Pictures directory
 * exists and saves the file under the URL's last path segment. The transfer is limited to mobile
 * or Wi-Fi networks without roaming, and the method returns the id that enqueue assigns.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.Callable;

class ImageDownloadTaskRunner implements Callable<Long> {
    private final DownloadManager manager;
    private final Uri url;

    public ImageDownloadTaskRunner(final DownloadManager manager, final Uri url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public Long call() throws Exception {
        final File downloadDir = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/InBody");

        if (!downloadDir.exists()) {
            // mkdirs also creates any missing parent folders.
            downloadDir.mkdirs();
        }

        final DownloadManager.Request request = new DownloadManager.Request(url);
        final String lastPathSegment = url.getLastPathSegment();

        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                        | DownloadManager.Request.NETWORK_WIFI)
                .setAllowedOverRoaming(false)
                .setTitle("Downloading")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                        "/InBody/" + lastPathSegment);

        return manager.enqueue(request);
    }
}
