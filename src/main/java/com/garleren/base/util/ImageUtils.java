/*
 * Builds date-stamped names and folders for pictures and videos under an "InBody" directory, saves
 * bitmaps as PNG data, and encodes bitmaps to Base64. Every path-dependent method branches on
 * isLegacy. Below Android 10 it works with absolute file paths, creating folders and avoiding name
 * clashes itself, then asks MediaScanner to index the new file. From Android 10 on it uses
 * relative paths and writes through a MediaStore row that stays pending until the bytes are
 * written.
 */
package com.garleren.base.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

	private static final String DF_GROUP    = "yyyyMMdd";
	private static final String DF_PICTURES = "HHmmss";
	private static final String DF_VIDEOS   = "yyyyMMddHHmmss";

	private static final String ROOT_DIR    = "InBody";

	private static final String UNDER = "_";
	private static final String L     = "/";
	private static final String DOT   = ".";

	/**
	 * Evaluated once when the class loads, so every method takes the same branch for the life of
	 * the process.
	 */
	private static final boolean isLegacy = (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q);

	/**
	 * A new SimpleDateFormat is built on each call, using the default locale.
	 */
	private static String getDateString(Date date, String format) {
		return new SimpleDateFormat(format).format(date);
	}

	/**
	 * The legacy branch returns an absolute path such as ".../Pictures/InBody" and creates the
	 * folder if needed; the newer branch returns the relative "Pictures/InBody" that saveImage
	 * stores as RELATIVE_PATH.
	 */
	public static String getPictureDirectoryPath() {
		if(isLegacy) {
			File rootDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + L + ROOT_DIR);
			if(!rootDir.exists()) rootDir.mkdir();
			File dir = new File(rootDir.getAbsolutePath());
			if(!dir.exists()) dir.mkdir();
			return dir.getAbsolutePath();
		} else {
			return Environment.DIRECTORY_PICTURES + L + ROOT_DIR;
		}
	}

	public static String getPictureFileName(Context context, String filePath, Date date) {
		// The name follows the pattern yyyyMMdd_IMG_HHmmss, without an extension; only the legacy
		// branch checks it against existing ".png" files.
		String fileName = getDateString(date, DF_GROUP) + UNDER + "IMG" + UNDER + getDateString(date, DF_PICTURES);

		if(isLegacy) fileName = findNoneExistFileName(filePath, fileName, "png");
		return fileName;
	}

	public static String getVideoDirectoryPath(Context context, Date uploadDate) {
		if(isLegacy) {
			File rootDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + L + ROOT_DIR);
			if(!rootDir.exists()) rootDir.mkdir();
			File dir = new File(rootDir.getAbsolutePath());
			if(!dir.exists()) dir.mkdir();
			return dir.getAbsolutePath();
		} else {
			return Environment.DIRECTORY_MOVIES + L + ROOT_DIR;
		}
	}

	public static String getVideoFileName(String filePath, Date fileNameDate, Date uploadDate) {
		// The day group comes from fileNameDate and the full timestamp from uploadDate, giving
		// yyyyMMdd_VIDEO_yyyyMMddHHmmss.
		String fileName = getDateString(fileNameDate, DF_GROUP) + UNDER + "VIDEO" + UNDER + getDateString(uploadDate, DF_VIDEOS);

		if(isLegacy) fileName = findNoneExistFileName(filePath, fileName, "mp4");

		return fileName;
	}

	// Returns the base name, or the base name with the first free "(n)" suffix if it is already taken
	public static String findNoneExistFileName(String filePath, final String baseFileName, final String extension) {
		File file = new File(filePath + L + baseFileName + DOT + extension);
		boolean exist = file.exists();
		if(!exist) return baseFileName;

		// Candidates are probed from "(1)" upward until one is free; for example, if "a.png" and
		// "a(1).png" exist, the result is "a(2)".
		int i = 0;
		while(exist) {
			++i;
			file = new File(filePath + L + baseFileName + "(" + i + ")" + DOT + extension);
			exist = file.exists();
		}

		return baseFileName + "(" + i + ")";
	}

	/**
	 * The bitmap is always encoded as PNG; extension only affects the file name and the MIME type.
	 * Returns false on an IOException or a null Uri or descriptor, and recycles the bitmap only
	 * after a successful write.
	 */
	public static boolean saveImage(Context context, Bitmap bitmap, String filePath, String filename, String extension, boolean isRecycle) {
		if(isLegacy) {
			try {
				filename = findNoneExistFileName(filePath, filename, extension);
				File flie = new File(filePath + L + filename + extension);

				InputStream inputStream = getImageInputStream(bitmap);
				byte[] buffer = getBytes(inputStream);

				FileOutputStream fileOutputStream = new FileOutputStream(flie);
				fileOutputStream.write(buffer);

				fileOutputStream.close();
				inputStream.close();
				if(isRecycle) bitmap.recycle();

				Log.e("ImageGuide", filePath + L + filename + extension);
				// The scan makes the newly written file visible to media queries.
				MediaScanner.newInstance(context).mediaScanning(filePath + L + filename + extension);
			} catch(IOException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.RELATIVE_PATH, filePath);
			values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
			// Dots are stripped from the extension, so ".png" becomes "image/png".
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + extension.replace(DOT, ""));
			// The row stays marked pending while its bytes are written; the flag is cleared after
			// the write.
			values.put(MediaStore.Images.Media.IS_PENDING, 1);

			ContentResolver resolver = context.getContentResolver();
			Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
			// A null Uri from insert means there is nothing to write to.
			if(uri == null) return false;

			try {
				ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "w", null);
				if(descriptor == null) return false;

				InputStream inputStream = getImageInputStream(bitmap);
				byte[] buffer = getBytes(inputStream);

				FileOutputStream fileOutputStream = new FileOutputStream(descriptor.getFileDescriptor());
				fileOutputStream.write(buffer);

				fileOutputStream.close();
				inputStream.close();

				descriptor.close();

				resolver.update(uri, values, null, null);
				if(isRecycle) bitmap.recycle();
			} catch(IOException e) {
				e.printStackTrace();
				return false;
			}

			// Clearing the values first means that only IS_PENDING is sent in the final update.
			values.clear();
			values.put(MediaStore.Images.Media.IS_PENDING, 0);
			resolver.update(uri, values, null, null);
		}

		return true;
	}

	private static InputStream getImageInputStream(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// For PNG the quality argument is ignored, because the format is lossless.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		byte[] bitmapData = stream.toByteArray();

		return new ByteArrayInputStream(bitmapData);
	}

	/**
	 * Drains the stream in 1024-byte chunks until read returns -1, then returns the bytes
	 * collected.
	 */
	private static byte[] getBytes(InputStream inputStream) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		byte[] buffer = new byte[1024];

		int len;
		while((len = inputStream.read(buffer)) != -1) {
			bos.write(buffer, 0, len);
		}

		return bos.toByteArray();
	}

	public static String getBase64ImageString(Bitmap bitmap) {
		// A null bitmap yields an empty string; NO_WRAP keeps the Base64 output on a single line
		// with no newlines.
		String imageString = "";

		if(bitmap != null) {
			ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();

			bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOut);
			byte byteImage[] = byteArrayOut.toByteArray();
			imageString = Base64.encodeToString(byteImage, Base64.NO_WRAP);
		}

		return imageString;
	}
}
