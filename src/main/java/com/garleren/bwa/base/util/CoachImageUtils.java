package com.garleren.bwa.base.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers for chat and report images: map server image URLs to files under the app's files
 * directory, load or cache them through Glide, read EXIF rotation and encode bitmaps.
 */
public class CoachImageUtils {
	/**
	 * 받은 이미지 url을 디바이스 폴더와 파일명으로 분해한다.
	 * return folder = 폴더명, url = 이미지풀경로, fileName = 파일명
	 * @param context 런타임에 엥과 관련된 정보들을 가져오기 위해 사용
	 * @param imgUrl 이미지 URL
	 * @param theCode 대화 방의 코드 (CONTENT_CHAT , CONTENT_BODYTYPE )
	 * @return 이미지 URL, 폴더명, 파일명을 ImagePath 형태로 return 한다.
	 */
	public static ImagePath makeImageUrlAndFileName(Context context,
													String imgUrl, String theCode) {
		String baseUrl = InterfaceSettings.getInstance(context).ApiImageUrl + "/";
		// Strips the configured image base URL, so a URL on that base leaves "folder/file"; any
		// other URL is kept whole and then split.
		String tmpstr = imgUrl.replace(baseUrl, "");

		String[] strarr = tmpstr.split("/");
		// A bare file name splits into one part and gets a default folder by room code; more than
		// two parts (a deeper path, or a URL on another host) also gets that folder, and keeps its
		// last segment as the file name.
		if (strarr.length != 2) {
			if (theCode.equals("CONTENT_BODYTYPE")) {
				tmpstr = "healthreport-bodytypeimage/" + tmpstr;
				strarr = tmpstr.split("/");
			} else {
				tmpstr = "inbodychat-attachimage/" + tmpstr;
				strarr = tmpstr.split("/");
			}
		}

		// Throws ArrayIndexOutOfBoundsException when the input splits into fewer than two parts,
		// for example an empty name with a prefix that has no slash.
		String folderName = strarr[0];
		String fileName = strarr.length > 2 ? strarr[strarr.length - 1] : strarr[1];
		String imgPath = baseUrl + folderName + "/" + fileName;
		return new ImagePath(folderName,imgPath,fileName);
	}

	public static class ImagePath {
		public String folder;
		public String url;
		public String fileName;
		public ImagePath(String folder, String url, String fileName) {
			this.folder = folder; this.url = url; this.fileName = fileName;
		}
	}

	/**
	 * 파라미터로 받은 이미지 url에 해당하는 파일이 있는 경우 보여주고 없는 경우 다운로드 후 add.
	 * @param context 런타임에 엥과 관련된 정보들을 가져오기 위해 사용
	 * @param imgUrl 이미지 URL
	 * @param chatView 대화 목록 화면에 이미지 추가를 위한
	 * @param theCode 대화 방의 코드 (CONTENT_CHAT , CONTENT_BODYTYPE )
	 */
	public static void getChatDownloadImage(Context context, String imgUrl,
											ImageView chatView, String theCode, boolean isReChat, ImageView imgLoading) {
		try{
			// Any exception from path building or loading is caught here and the loading indicator
			// is hidden, so a bad URL never leaves a spinner showing.
			ImagePath imageInfo = CoachImageUtils.makeImageUrlAndFileName(context, imgUrl, theCode);

			setImage(context, imageInfo.folder, imageInfo.fileName, imageInfo.url, chatView, isReChat, imgLoading);

		} catch (Exception e) {
			e.printStackTrace();

			if (imgLoading != null) {
				imgLoading.setVisibility(View.GONE);
			}
		}
	}

	public static void setImage(final Context context, String folderName,
										final String fileName, final String imgPath, final ImageView chatView,
										boolean isReChat, final ImageView imgLoading) {
		try {
			// Cached images live at filesDir/folder/file, the same layout that createUrlImage
			// reads, so both must keep using makeImageUrlAndFileName-style names.
			String tmpPath = context.getFilesDir() + "/" + folderName;
			File fullPath = new File( tmpPath );
			if (fullPath.exists() == false){
				// mkdir creates only one level and its result is ignored; a failure shows up later
				// when the file write fails.
				fullPath.mkdir();
			}

			final String strFilePath = tmpPath + "/" + fileName;

			final File imgFile = new File(strFilePath);

			boolean fileEx = imgFile.exists();
			if(fileEx == true){
				try {
					// The view stays hidden until Glide delivers the bitmap, so no stale image
					// from a recycled row flashes first.
					chatView.setVisibility(View.GONE);
					SimpleTarget<Bitmap> mTarget = new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap bitmap,
													GlideAnimation<? super Bitmap> glideAnimation) {
							if (imgLoading != null) {
								imgLoading.setVisibility(View.GONE);
							}

							chatView.setVisibility(View.VISIBLE);
							chatView.setImageBitmap(bitmap);
						}
					};

					// Re-chat rows show a 10% thumbnail first; both paths cap decode size at
					// 2000x2000 pixels.
					if (isReChat) {
						Glide.with(context)
								.load(imgFile).asBitmap().thumbnail(0.1f).override(2000, 2000)
								.into(mTarget);
					} else {
						Glide.with(context).load(imgFile).asBitmap().override(2000, 2000).into(mTarget);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				try {
					chatView.setVisibility(View.GONE);
					SimpleTarget<Bitmap> mTarget = new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap bitmap,
													GlideAnimation<? super Bitmap> glideAnimation) {
							if (imgLoading != null) {
								imgLoading.setVisibility(View.GONE);
							}

							chatView.setVisibility(View.VISIBLE);
							chatView.setImageBitmap(bitmap);
							// 다운로드한 이미지를 파일로 저장
							makeImageFile(context, bitmap, strFilePath);
						}
					};

					Glide.with(context).load(imgPath).asBitmap().placeholder(R.drawable.main_ui_chat_noimage).into(mTarget);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();

			if (imgLoading != null) {
				imgLoading.setVisibility(View.GONE);
			}
		}

	}

	/**
     * 인바디톡에서 사용되는 이미지 파일을 만들기 위한 유틸
     */
    public static boolean makeImageFile(Context context, Bitmap bitmap, String imgFilePath) {
    	// Returns false for a null bitmap or an unopenable path; the result of compress itself is
    	// not checked, so true only means the stream opened.
    	if (bitmap == null) return false;

    	File fileCacheItem = new File(imgFilePath);
        OutputStream out = null;

        try {
        	out = new FileOutputStream(fileCacheItem);

			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
            
        }finally{
        	try {
        		if (out != null) {
        			out.close();
        		}
				
			} catch (IOException e) {
				e.printStackTrace();
			}

        }
        return true;
    }

	/**
	 * Returns true as soon as a cached source file exists and the load is queued; the copy to
	 * targetPath happens later and may still fail.
	 */
	public static boolean createUrlImage(final Context context, String imgUrl, String theCode , final String targetPath) {
		boolean sts = false;
		try{
			final String strTargetPath = targetPath;

			String baseUrl = InterfaceSettings.getInstance(context).ApiImageUrl + "/";
			String tmpstr = imgUrl.replace(baseUrl, "");

			String[] strarr = tmpstr.split("/");
			if (strarr.length != 2) {
				if (theCode.equals("CONTENT_BODYTYPE")) {
					tmpstr = "healthreport-bodytypeimage/" + tmpstr;
					strarr = tmpstr.split("/");
				} else {
					tmpstr = "inbodychat-attachimage/" + tmpstr;
					strarr = tmpstr.split("/");
				}
			}

			String folderName = strarr[0];
			String fileName = strarr.length > 2 ? strarr[strarr.length - 1] : strarr[1];

			String tmpPath = context.getFilesDir() + "/" + folderName + "/" + fileName;
			final File imgFile = new File(tmpPath);

			boolean fileEx = imgFile.exists();
			if(fileEx == true){
				SimpleTarget<Bitmap> mTarget = new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
						boolean sts = makeImageFile(context, bitmap, strTargetPath);
						if (sts == true) {
							//저장한 이미지 display 적용
							context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(strTargetPath))));
						}
					}
				};
				Glide.with(context).load(imgFile).asBitmap().override(2000, 2000).into(mTarget);
				sts = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return sts;
	}

	/**
	 * Uri resource path - String으로 얻기 위한 함수
	 *
	 * @param contentURI - Uri SCHEME
	 */
	public static String getRealPathFromURI(Context context, Uri contentURI) {
		String result = "";
		Cursor cursor = context.getContentResolver().query(contentURI, null, null, null, null);
		// With no content provider row the URI path itself is returned; an empty cursor or missing
		// DATA column gives "".
		if (cursor == null) {
			result = contentURI.getPath();
		} else {
			try {
				if (cursor.moveToFirst()) {
					int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					if (idx >= 0) {
						result = cursor.getString(idx);
					}
				}
			} finally {
				cursor.close();
			}
		}

		return result;
	}


	/**
	 * 카메라등의 외부 리소스에서 이미지파일을 받아 왔을 때 현재 화면에 보이는 각도와 실제 이미지 파일로 생성되었을 때
	 * 각도의 오치를 보정하기 위한 imageMetaData 정보에서 각도 정보를 받아온다.
	 */
	public static int GetExifOrientation(String filepath)
	{
		int degree = 0;
		ExifInterface exif = null;

		try {
			exif = new ExifInterface(filepath);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (exif != null) {
			// -1 marks a missing tag; flips and transposes fall through and give 0 degrees.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
			if (orientation != -1) {
				// We only recognize a subset of orientation tag values.
				switch (orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
					{
						degree =  90;
					}
					break;

					case ExifInterface.ORIENTATION_ROTATE_180:
					{
						degree =  180;
					}
					break;

					case ExifInterface.ORIENTATION_ROTATE_270:
					{
						degree =  270;
					}
					break;
				}

			}
		}

		return degree;
	}

	public static int GetExifOrientation(Context context, Uri selectedUri) {
		int degree = 0;

		try (InputStream inputStream = context.getContentResolver().openInputStream(selectedUri)) {

			// ExifInterface(InputStream) reads from content URIs without a file path; the stream
			// is closed by try-with-resources.
			ExifInterface exif = new ExifInterface(inputStream);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			degree = exifOrientationToDegrees(orientation);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return degree;
	}


	/**
	 * 이미지의 Exif Orientation값을 각도로 변환한다.
	 *
	 * @param exifOrientation 이미지의 Exif Orientation값
	 * @return Degree값
	 */
	private static int exifOrientationToDegrees(int exifOrientation) {
		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
			return 90;

		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
			return 180;

		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270;
		}

		return 0;
	}


	public static Bitmap GetRotatedBitmap(Bitmap bitmap, int degrees)
	{
		if ( degrees != 0 && bitmap != null )
		{
			Matrix m = new Matrix();
			// Rotates around the image centre; createBitmap then shifts the result into positive
			// coordinates, so 90 degrees on 400x300 gives 300x400.
			m.setRotate(degrees, (float)bitmap.getWidth() / 2, (float)bitmap.getHeight() / 2);

			try
			{
				Bitmap converted = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
				if ( bitmap != converted )
				{
					// The source is recycled only when a new bitmap came back, so callers must not
					// reuse the bitmap they passed in.
					bitmap.recycle();
					bitmap = converted;
				}
			}
			catch(OutOfMemoryError ex)
			{
			}
		}

		return bitmap;
	}

	/**
	 * 전달 받은 비트맵 이미지에 대한 base64 인코딩 스트링을 반환 한다.
	 * 단, 전달 받은 비트맵이 null이면 "" 스트링을 반환함
	 */
	public static String getBase64ImageString(Bitmap bitmap) {
		String base64Image = "";
		if (bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress( Bitmap.CompressFormat.PNG, 100, baos );
			byte[] imageBytes = baos.toByteArray();

			// NO_WRAP keeps the whole string on one line with no line breaks.
			base64Image = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
		}

		return base64Image;
	}
}
