/*
 * Runs the post-login sync as a chain of steps driven by two Handlers. onStartCommand either
 * starts a download or goes straight to the upload. downloadHandler turns download and write
 * progress into percents and starts the upload once writing is done, and uploadHandler carries the
 * bar to 100 and stops the service. Every step reaches the screen only through report, which posts
 * a StateVO on the static stateTransferHandler. The member UID and the two running totals are
 * instance fields shared by both handlers.
 */
package com.garleren.bwa.ui.login_sync;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.garleren.base.databasesync.ClsFlag;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

/**
 * The sync after login: downloads the users' data (ClsDatabaseSyncDownload), then uploads the rows
 * still waiting in Sync_Upload (ClsDatabaseSyncUpload), and reports each step to MemberLoginSync
 * through stateTransferHandler as a StateVO. Download takes the bar to 45 %, writing it locally to
 * 90 %, the upload to 100 %.
 */
public class MemberLoginSyncService extends Service {

    /** Set by MemberLoginSync before it starts the service. */
    public static Handler stateTransferHandler;

    /**
     * Posted as msg.what by ordinal (DOING 0, ERROR 1, FINISH 2), so reordering these constants
     * changes the codes the receiver sees.
     */
    public enum SYNC_STATE { DOING, ERROR, FINISH }

    /**
     * report fills syncDatetime for DOING and FINISH and errorMessage for ERROR, leaving the other
     * as "".
     */
    public static class StateVO {
        private final SYNC_STATE state;
        private final int percent;
        private final String message;
        private final String syncDatetime;
        private final String errorMessage;

        StateVO(SYNC_STATE state, int percent, String message, String syncDatetime, String errorMessage) {
            this.state = state;
            this.percent = percent;
            this.message = message;
            this.syncDatetime = syncDatetime;
            this.errorMessage = errorMessage;
        }

        public SYNC_STATE getState() {
            return state;
        }

        public int getPercent() {
            return percent;
        }

        public String getMessage() {
            return message;
        }

        public String getSyncDatetime() {
            return syncDatetime;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * arg1 of these messages is the total of rows to write or upload, the divisor of the progress
     * sums below; the values must differ from the ClsFlag codes in the same switch, since
     * duplicate case labels do not compile.
     */
    private static final int TOTAL_WRITE_COUNT_FLAG = 102;
    private static final int TOTAL_UPLOAD_COUNT_FLAG = 103;

    private String mMemberMainUID;
    private int mTotalWriteCount;
    private int mTotalUploadCount;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        InterfaceSettings settings = InterfaceSettings.getInstance(this);
        String needSyncUID = intent.getStringExtra("NeedSyncUID");
        mMemberMainUID = intent.getStringExtra("MemberMainUID");
        // An empty or missing MemberMainUID extra falls back to the logged-in UID from settings.
        if (TextUtils.isEmpty(mMemberMainUID)) {
            mMemberMainUID = settings.UID;
        }

        // Without users to download, only the rows waiting for upload are sent.
        if (TextUtils.isEmpty(needSyncUID)) {
            startUpload();
        } else {
            report(SYNC_STATE.DOING, 0, getString(R.string.sync_1), "");
            // The locale argument joins Language and CountryLocale with "-", so "ko" and "KR" give
            // "ko-KR".
            new ClsDatabaseSyncDownload(this, downloadHandler)
                    .SyncDownload(needSyncUID, settings.Language + "-" + settings.CountryLocale, mMemberMainUID);
        }
        // With START_NOT_STICKY the system never redelivers a null intent, which the reads above
        // rely on.
        return START_NOT_STICKY;
    }

    private void startUpload() {
        // The upload always starts at 90 %, whether it follows writing or runs alone with nothing
        // to download.
        report(SYNC_STATE.DOING, 90, getString(R.string.sync_3), "");
        new ClsDatabaseSyncUpload(this, uploadHandler).SyncUpload(mMemberMainUID);
    }

    /**
     * Handler() binds to the looper of the thread creating the service, so these callbacks run
     * there and share the fields with no locking.
     */
    private final Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ClsFlag.SAVE_SYNC_DATA_PROGRESS:
                    report(SYNC_STATE.DOING, msg.arg1, getString(R.string.sync_1), "");
                    break;
                case ClsFlag.SAVE_SYNC_DATA_DONE:
                    // msg.obj must be a String, the sync datetime handed on in the StateVO.
                    report(SYNC_STATE.DOING, 45, getString(R.string.sync_2), (String) msg.obj);
                    break;
                case TOTAL_WRITE_COUNT_FLAG:
                    // Until this arrives the total is 0, and write progress then stays at 45
                    // instead of dividing by zero.
                    mTotalWriteCount = msg.arg1;
                    break;
                case ClsFlag.WRITE_SYNC_DATA_PROGRESS:
                    // Maps written rows onto 45-90 %, multiplying before the integer division: 100
                    // of 200 rows gives 45 + 4500/200 = 45 + 22 = 67.
                    report(SYNC_STATE.DOING, 45 + (mTotalWriteCount == 0 ? 0 : 45 * msg.arg1 / mTotalWriteCount),
                            getString(R.string.sync_2), "");
                    break;
                case ClsFlag.WRITE_SYNC_DATA_DONE:
                    startUpload();
                    break;
                case ClsFlag.SAVE_SYNC_DATA_ERROR:
                    // The percent drops to 0 and the service stops here, so no upload follows a
                    // download error.
                    report(SYNC_STATE.ERROR, 0, "", getString(R.string.network_error_1));
                    stopSelf();
                    break;
            }
        }
    };

    private final Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TOTAL_UPLOAD_COUNT_FLAG:
                    mTotalUploadCount = msg.arg1;
                    break;
                case ClsFlag.UPLOAD_SYNC_DATA_PROGRESS:
                    // Maps uploaded rows onto 90-100 %: 3 of 4 rows gives 90 + 30/4 = 97.
                    report(SYNC_STATE.DOING, 90 + (mTotalUploadCount == 0 ? 0 : 10 * msg.arg1 / mTotalUploadCount),
                            getString(R.string.sync_3), "");
                    break;
                case ClsFlag.UPLOAD_SYNC_DATA_DONE:
                    report(SYNC_STATE.FINISH, 100, getString(R.string.sync_4), "");
                    stopSelf();
                    break;
            }
        }
    };

    /** For ERROR the last argument is the error message, otherwise the sync datetime to keep. */
    private void report(SYNC_STATE state, int percent, String message, String extra) {
        StateVO vo = state == SYNC_STATE.ERROR
                ? new StateVO(state, percent, message, "", extra)
                : new StateVO(state, percent, message, extra, "");
        // A null stateTransferHandler throws NullPointerException here; obj carries the StateVO
        // for the receiver.
        stateTransferHandler.obtainMessage(state.ordinal(), vo).sendToTarget();
    }
}
