/*
 * Builds worker threads that send one HTTP GET or POST, read the whole response body as text and
 * hand the outcome to an Android Handler as a ClsResponseCode in Message.obj. byGet and
 * byPostNoEncryption each return an unstarted RequestThread whose run() opens the connection,
 * writes the body for POST, reads the reply line by line and fills the thread's fields. byPost
 * first adds device and settings fields to the JSON body, then delegates to byPostNoEncryption.
 * The caller must start the thread and may change charset, timeout and Accept header beforehand,
 * since run() reads them only then. Each caught failure goes through requestFail or
 * requestFailCheckServer, which send a failed ClsResponseCode instead.
 */
package com.garleren.base.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garleren.base.common.Common;
import com.garleren.base.responsecode.ClsResponseCode;
import com.garleren.base.settings.InterfaceSettings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ClsServerRequest {

	/**
	 * Error message set by requestFailCheckServer when the check of the configured API URL fails;
	 * the detail text goes into the data field, not the message.
	 */
	public static final String	SERVER_ERROR			= "SERVER_ERROR";

	/**
	 * Timeouts in milliseconds for setTimeOut: 10 000, 60 000 and 600 000; RequestThread defaults
	 * to the 10-second value and applies it to both connect and read.
	 */
	public static final int		TIME_OUT_10S			= 10 * 1000;
	public static final int		TIME_OUT_1M				= 60 * 1000;
	public static final int		TIME_OUT_10M			= 10 * 60 * 1000;

	/**
	 * Charset names used for the request writer, the response reader and the Content-type header;
	 * UTF-8 is the thread default.
	 */
	public static final String	CHAR_SET_UTF8			= "UTF-8",
			CHAR_SET_EUC_KR = "euc-kr";

	/**
	 * Values for the Accept header; RequestThread defaults to application/json.
	 */
	public static final String	ACCEPT_TEXT_HTML		= "text/html",
			ACCEPT_APPLICATION_XHTML_XML = "application/xhtml+xml",
			ACCEPT_X_X = "*/*",
			ACCEPT_APPLICATION_JSON = "application/json";

	public static final String	LOGCAT_GET_TAG			= "RequestByGet",
			LOGCAT_POST_TAG = "RequestByPost";

	// byGet
	public RequestThread byGet(final Context context, final Handler handler, final String urlAddress) {
		// Stays null when ClsNetworkCheck reports no connection, so the caller must check for null
		// before calling start(); in that case nothing is sent to the handler.
		RequestThread requestThread = null;

		if (ClsNetworkCheck.isConnectable(context)) {
			requestThread = new RequestThread() {
				@Override
				public void run() {
					// Handler and URL are copied into the thread's fields because requestFail and
					// clearAllResources read only those fields.
					mHandler = handler;
					mUrlAddress = urlAddress;

					mMessage = new Message();
					mClsResponseCode = new ClsResponseCode();

					mRequestStartTime = Calendar.getInstance().getTimeInMillis();
					Log.d(LOGCAT_GET_TAG, "Start : " + mUrlAddress);

					try {
						mUrl = new URL(mUrlAddress);

						mHttpURLConnection = (HttpURLConnection) mUrl.openConnection();

						mHttpURLConnection.setDoInput(true);
						mHttpURLConnection.setUseCaches(true);
						// The connect and read timeouts both come from getTimeOut.
						mHttpURLConnection.setConnectTimeout(getTimeOut());
						mHttpURLConnection.setReadTimeout(getTimeOut());
						mHttpURLConnection.setAllowUserInteraction(true);
						mHttpURLConnection.setChunkedStreamingMode(0);
						mHttpURLConnection.setRequestMethod("GET");
						mHttpURLConnection.setRequestProperty("Content-type", "application/json; charset=" + getCharSet());
						mHttpURLConnection.setRequestProperty("Accept", getAccept());
					} catch (MalformedURLException exception) {
						requestFail(exception, "byGet() try-catch(1) URL alloc MalformedURLException");
						return;
					} catch (IOException exception) {
						requestFail(exception, "byGet() try-catch(2) URL alloc IOException");
						return;
					}

					try {
						// getResponseCode is what sends the request and waits for the status line,
						// so network failures usually surface here first.
						mResponseCode = mHttpURLConnection.getResponseCode();
					} catch (IOException exception) {
						requestFail(exception, "byGet() try-catch(3) mHttpURLConnection.GetResponseCode IOException");
						return;
					}

					try {
						// HttpURLConnection throws here for status 400 and above, so such replies
						// end in requestFail with reference (4) and never reach the non-200 branch
						// below.
						mInputStream = mHttpURLConnection.getInputStream();
					} catch (IOException exception) {
						requestFail(exception, "byGet() try-catch(4) mHttpURLConnection.getInputStream IOException");
						return;
					}

					try {
						mInputStreamReader = new InputStreamReader(mInputStream, getCharSet());
					} catch (UnsupportedEncodingException exception) {
						requestFail(exception, "byGet() try-catch(5) InputStreamReader alloc UnsupportedEncodingException");
						return;
					}

					// The delay covers connecting through the response headers only, because the
					// body is read after this point; e.g. start 1000 ms and end 1350 ms logs
					// (350).
					mRequestEndTime = Calendar.getInstance().getTimeInMillis();
					mRequestDelayTime = mRequestEndTime - mRequestStartTime;
					Log.d(LOGCAT_GET_TAG, "End : " + urlAddress + "(" + mRequestDelayTime + ")");

					mBufferedReader = new BufferedReader(mInputStreamReader);
					mResponseStringBuilder = new StringBuilder();

					try {
						String readLine = null;

						// readLine drops line terminators, so a multi-line body is joined without
						// newlines; e.g. "a\nb" is stored as "ab".
						while ((readLine = mBufferedReader.readLine()) != null) {
							mResponseStringBuilder.append(readLine);
						}
					} catch (IOException exception) {
						requestFail(exception, "byGet() try-catch(6) mResponseStringBuilder.append IOException");
						return;
					}

					Log.d(LOGCAT_GET_TAG, "Response : " + urlAddress + "\n" + mResponseStringBuilder);

					// Only exactly 200 counts as success; e.g. a 204 reply puts the body text,
					// possibly empty, into the error message with data null.
					if (mResponseCode == HttpURLConnection.HTTP_OK) {
						mClsResponseCode.setData(mResponseStringBuilder);
						mClsResponseCode.setSuccess(true);
						mClsResponseCode.setErrorMsg(null);
					} else {
						mClsResponseCode.setData(null);
						mClsResponseCode.setSuccess(false);
						mClsResponseCode.setErrorMsg(mResponseStringBuilder.toString());
					}

					mMessage.obj = mClsResponseCode;

					// The message is sent from a Runnable posted to the handler, so delivery is
					// queued on the handler's thread; with a null handler the result is dropped
					// but resources are still cleared.
					if (handler != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								handler.sendMessage(mMessage);
							}
						});
					}

					clearAllResources();
				}
			};
		}

		return requestThread;
	}

	//byPost
	public RequestThread byPost(final Context context, final Handler handler, final String urlAddress, final StringBuilder paramStringBuilder) {

		// The settings singleton supplies the default country and language, the value sent as
		// LogCode and, in byPostNoEncryption, the URL that is checked first.
		InterfaceSettings interfaceSettings = InterfaceSettings.getInstance(context);

		StringBuilder _paramStringBuilder;

		// All enrichment sits in one try: if the body is not valid JSON or any later put fails,
		// the caller's original builder is sent unchanged.
		try {
			JSONObject baseRequest = new JSONObject(paramStringBuilder.toString());

			try {
				// isNull is true for a missing key or a JSON null, so a value the caller supplied
				// is kept and only absent ones are filled.
				if(baseRequest.isNull("CountryCode")) {
					baseRequest.put("CountryCode", interfaceSettings.CountryCode);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				if(baseRequest.isNull("Language")) {
					baseRequest.put("Language", interfaceSettings.Language);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// These five keys are always written, replacing any value the caller put under the
			// same names.
			baseRequest.put("LogCode", interfaceSettings.UID);
			baseRequest.put("AppType", "Android");
			baseRequest.put("OSVersion", Build.VERSION.RELEASE);
			baseRequest.put("PhoneModel", Build.MANUFACTURER + " " + Build.MODEL);
			// Joins version name and code with an underscore; e.g. name 1.2.0 and code 12 give
			// "1.2.0_12".
			baseRequest.put("AppVersion", Common.Util.getAppVersionName(context) + "_" + Common.Util.getAppVersionCode(context));

			_paramStringBuilder = new StringBuilder(baseRequest.toString());

		} catch (Exception e) {
			e.printStackTrace();
			_paramStringBuilder = paramStringBuilder;
		}

		return byPostNoEncryption(context, handler, urlAddress, _paramStringBuilder);
	}

	//byPostNoEncryption
	public RequestThread byPostNoEncryption(final Context context, final Handler handler, final String urlAddress,
											final StringBuilder paramStringBuilder) {
		// Unlike byGet, the connectivity check happens inside run(), so a thread is always
		// returned and a missing network is reported through requestFail with no exception.
		RequestThread requestThread = new RequestThread() {
			@Override
			public void run() {

				mHandler = handler;
				mUrlAddress = urlAddress;

				mMessage = new Message();
				mClsResponseCode = new ClsResponseCode();
				// URL and body are stored in the result up front, so the receiver sees what was
				// sent whether the request succeeds or fails.
				mClsResponseCode.setApiURL(urlAddress);
				mClsResponseCode.setParam(paramStringBuilder.toString());

				mRequestStartTime = Calendar.getInstance().getTimeInMillis();

				if (ClsNetworkCheck.isConnectable(context)) {

					HttpURLConnection conn = null;
					try {
						// networkChecker
						URL url = new URL(InterfaceSettings.getInstance(context).ApiUrl);
						conn = (HttpURLConnection) url.openConnection();
						conn.setRequestProperty("User-Agent", "Android");
						conn.setConnectTimeout(5 * 1000);
						conn.setReadTimeout(5 * 1000);
						conn.connect();

						if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
							// check status code
							requestFailCheckServer(SERVER_ERROR, "ResponseCode : " + conn.getResponseCode() + "");
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();

						requestFailCheckServer(SERVER_ERROR, "Exception : " + e.toString());
						return;
					} finally {
						// finally runs before each early return above, so this check connection is
						// disconnected on every path.
						if(conn != null) {
							conn.disconnect();
						}
					}

					try {
						mUrl = new URL(mUrlAddress);

						mHttpURLConnection = (HttpURLConnection) mUrl.openConnection();

						mHttpURLConnection.setDoInput(true);
						// setDoOutput(true) is required for getOutputStream to give a stream for
						// the request body.
						mHttpURLConnection.setDoOutput(true);
						mHttpURLConnection.setUseCaches(true);
						mHttpURLConnection.setConnectTimeout(getTimeOut());
						mHttpURLConnection.setReadTimeout(getTimeOut());
						mHttpURLConnection.setAllowUserInteraction(true);
						mHttpURLConnection.setChunkedStreamingMode(0);
						mHttpURLConnection.setRequestMethod("POST");
						mHttpURLConnection.setRequestProperty("Content-type", "application/json; charset=" + getCharSet());
						mHttpURLConnection.setRequestProperty("Accept", getAccept());
					} catch (MalformedURLException exception) {
						requestFail(exception, "byPostNoEcryption() try-catch(1) URL alloc MalformedURLException");
						return;
					} catch (IOException exception) {
						requestFail(exception, "byPostNoEcryption() try-catch(2) URL alloc IOException");
						return;
					}

					try {
						mOutputStream = mHttpURLConnection.getOutputStream();
					} catch (IOException exception) {
						requestFail(exception, "byPostNoEcryption() try-catch(3) mHttpURLConnection.getOutputStream IOException");
						return;
					}

					try {
						// The body is encoded with the thread's charset, matching the charset
						// named in the Content-type header.
						mOutputStreamWriter = new OutputStreamWriter(mOutputStream, getCharSet());
					} catch (UnsupportedEncodingException exception) {
						requestFail(exception, "byPostNoEcryption() try-catch(4) OutputStreamWriter alloc UnsupportedEncodingException");
						return;
					}

					mBufferedWriter = new BufferedWriter(mOutputStreamWriter);

					Log.i(LOGCAT_POST_TAG, "Param : " + paramStringBuilder.toString());

					try {
						mBufferedWriter.write(paramStringBuilder.toString());
					} catch (IOException exception) {
						requestFail(exception, "byPostNoEcryption() try-catch(5) mBufferedWriter.write IOException");
						return;
					}

					try {
						// flush pushes the buffered text to the connection; the writer stays open
						// here and is closed later by clearAllResources.
						mBufferedWriter.flush();
					} catch (IOException exception) {
						requestFail(exception, "byPostNoEcryption() try-catch(6) mBufferedWriter.flush IOException");
						return;
					}

					try {
						// Reading the status finishes the upload and waits for the server's reply
						// headers.
						mResponseCode = mHttpURLConnection.getResponseCode();
					} catch (IOException exception) {
						requestFail(exception, "byPostNoEcryption() try-catch(7) mHttpURLConnection.getResponseCode IOException");
						return;
					}

					try {
						mInputStream = mHttpURLConnection.getInputStream();
					} catch (IOException exception) {
						requestFail(exception, "byPostNoEcryption() try-catch(8) mHttpURLConnection.getInputStream IOException");
						return;
					}

					try {
						mInputStreamReader = new InputStreamReader(mInputStream, getCharSet());
					} catch (UnsupportedEncodingException exception) {
						requestFail(exception, "byPostNoEcryption() try-catch(9) InputStreamReader alloc UnsupportedEncodingException");
						return;
					}

					mRequestEndTime = Calendar.getInstance().getTimeInMillis();
					mRequestDelayTime = mRequestEndTime - mRequestStartTime;
					Log.i(LOGCAT_POST_TAG, "End : " + urlAddress + "(" + mRequestDelayTime + ")");

					mBufferedReader = new BufferedReader(mInputStreamReader);
					mResponseStringBuilder = new StringBuilder();

					try {
						String readLine = null;

						while ((readLine = mBufferedReader.readLine()) != null) {
							mResponseStringBuilder.append(readLine);
						}
					} catch (IOException exception) {
						requestFail(exception, "byPostNoEcryption() try-catch(10) mResponseStringBuilder.append IOException");
						return;
					}

					Log.i(LOGCAT_POST_TAG, "Response : " + urlAddress + "\n" + mResponseStringBuilder);

					if (mResponseCode == HttpURLConnection.HTTP_OK) {
						mClsResponseCode.setData(mResponseStringBuilder);
						mClsResponseCode.setSuccess(true);
						mClsResponseCode.setErrorMsg(null);
					} else {
						mClsResponseCode.setData(null);
						mClsResponseCode.setSuccess(false);
						mClsResponseCode.setErrorMsg(mResponseStringBuilder.toString());
					}

					mMessage.obj = mClsResponseCode;

					if (handler != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								handler.sendMessage(mMessage);
							}
						});
					}

					clearAllResources();

				} else {
					// With a null exception requestFail uses the fixed "Network Not connected"
					// message, so the empty reference string is never shown.
					requestFail(null, "");
				}
			}
		};

		return requestThread;
	}

	/**
	 * Holds the per-request state shared between the run() body built by byGet or
	 * byPostNoEncryption and the helpers below; run() reassigns handler, URL, message and result
	 * at its start before using them.
	 */
	public class RequestThread extends Thread {
		/**
		 * charSet, timeOut and accept are read only while run() builds the connection, so their
		 * setters take effect only if called before start().
		 */
		private String charSet = CHAR_SET_UTF8;
		private int timeOut = TIME_OUT_10S;
		private String accept = ACCEPT_APPLICATION_JSON;
		protected Handler mHandler = null;
		protected String mUrlAddress = "";

		protected URL mUrl = null;
		protected HttpURLConnection mHttpURLConnection = null;

		protected OutputStream mOutputStream = null;
		protected OutputStreamWriter mOutputStreamWriter = null;
		protected BufferedWriter mBufferedWriter = null;

		protected InputStreamReader mInputStreamReader = null;
		protected InputStream mInputStream = null;
		protected BufferedReader mBufferedReader = null;
		protected StringBuilder mResponseStringBuilder = null;

		protected Message mMessage = null;
		protected ClsResponseCode mClsResponseCode = null;

		protected long mRequestStartTime = 0;
		protected long mRequestEndTime = 0;
		protected long mRequestDelayTime = 0;

		/**
		 * Stays -1 until getResponseCode returns a status.
		 */
		protected int mResponseCode = -1;

		public RequestThread() {
		}

		public String getCharSet() {
			return charSet;
		}

		public void setCharSet(String charSet) {
			this.charSet = charSet;
		}

		public int getTimeOut() {
			return timeOut;
		}

		public void setTimeOut(int timeOut) {
			this.timeOut = timeOut;
		}

		public String getAccept() {
			return accept;
		}

		public void setAccept(String accept) {
			this.accept = accept;
		}

		/**
		 * Marks the result failed with data null, creating the result and Message if run() failed
		 * before they existed, and sends it directly from the worker thread rather than through
		 * post().
		 */
		protected void requestFail(Exception exception, String errorStringReference) {
			if (exception != null) {
				exception.printStackTrace();
			}

			if (mClsResponseCode == null) {
				mClsResponseCode = new ClsResponseCode();
			}

			if (exception != null) {
				// Combines the step reference and the exception text; e.g. "ErrorRef : byGet()
				// try-catch(4) ..., Exception : java.io.FileNotFoundException: ...".
				mClsResponseCode.setErrorMsg("ErrorRef : " + errorStringReference + ", Exception : " + exception.toString());
			} else {
				mClsResponseCode.setErrorMsg("Network Not connected");
			}

			mClsResponseCode.setSuccess(false);
			mClsResponseCode.setData(null);

			if (mMessage == null) {
				mMessage = new Message();
			}

			mMessage.obj = mClsResponseCode;

			if (mHandler == null) {
				return;
			}

			mHandler.sendMessage(mMessage);

			clearAllResources();
		}

		/**
		 * Reports a failed server check: errorMsg is SERVER_ERROR and the status or exception text
		 * goes into the data field, e.g. data "ResponseCode : 503".
		 */
		protected void requestFailCheckServer(String errorMsg, String Data) {

			if (mClsResponseCode == null) {
				mClsResponseCode = new ClsResponseCode();
			}

			mClsResponseCode.setErrorMsg(errorMsg);

			mClsResponseCode.setSuccess(false);
			mClsResponseCode.setData(Data);

			if (mMessage == null) {
				mMessage = new Message();
			}

			mMessage.obj = mClsResponseCode;

			if (mHandler == null) {
				return;
			}

			mHandler.sendMessage(mMessage);

			clearAllResources();
		}

		/**
		 * Closes writers, then readers, then disconnects; each close has its own try so one
		 * IOException does not skip the rest, and a field is set to null only when its close did
		 * not throw.
		 */
		protected void clearAllResources() {
			try {
				if (mBufferedWriter != null) {
					mBufferedWriter.close();
				}

				mBufferedWriter = null;
			} catch (IOException exception) {
				exception.printStackTrace();
			}

			try {
				if (mOutputStreamWriter != null) {
					mOutputStreamWriter.close();
				}

				mOutputStreamWriter = null;
			} catch (IOException exception) {
				exception.printStackTrace();
			}

			try {
				if (mOutputStream != null) {
					mOutputStream.close();
				}

				mOutputStream = null;
			} catch (IOException exception) {
				exception.printStackTrace();
			}

			try {
				if (mBufferedReader != null) {
					mBufferedReader.close();
				}

				mBufferedReader = null;
			} catch (IOException exception) {
				exception.printStackTrace();
			}

			try {
				if (mInputStreamReader != null) {
					mInputStreamReader.close();
				}

				mInputStreamReader = null;
			} catch (IOException exception) {
				exception.printStackTrace();
			}

			try {
				if (mInputStream != null) {
					mInputStream.close();
				}

				mInputStream = null;
			} catch (IOException exception) {
				exception.printStackTrace();
			}

			try {
				if (mHttpURLConnection != null) {
					mHttpURLConnection.disconnect();
				}

				mHttpURLConnection = null;
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}
}
