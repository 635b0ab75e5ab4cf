/*
 * Shows login-time sync progress and hands the sync itself to MemberLoginSyncService. When the
 * intent's type extra is "goMain" it goes straight to MainActivity; otherwise it sets the
 * service's static stateTransferHandler and then starts the service with the UIDs from the intent.
 * The service posts StateVO objects to that handler, which update the percent and message, store
 * the sync datetime, show an error alert, or finish by moving to MainActivity. The back key is
 * consumed while this screen is shown.
 */
package com.garleren.bwa.ui.login_sync;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.common.Common;
import com.garleren.base.util.ClsUtil;
import com.garleren.bwa.R;
import com.garleren.bwa.ui.main.MainActivity;

public class MemberLoginSync extends BaseActivity {

	private Context mContext;
	private String mRoodID, mPushType;
	
	private TextView tvPercent;
	private TextView tvMessage;
	
	private String m_strNeedSyncUID = "";
	private String m_strMemberMainUID = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		overridePendingTransition(R.anim.start_enter, R.anim.start_exit);		
		setContentView(R.layout.activity_loginsync);
		hideKeyboard();

		mContext = this;	
		// RoomID and pushType are not used here; goMain passes them on to MainActivity unchanged.
		mRoodID  = getIntent().getStringExtra("RoomID");
		mPushType = getIntent().getStringExtra("pushType");				
		m_strNeedSyncUID = getIntent().getStringExtra("NeedSyncUID");
		m_strMemberMainUID = getIntent().getStringExtra("MemberMainUID");
		
		keepScreenOn(true);
		
		String type = getIntent().getStringExtra("type");
		
		// In this branch the text views are never bound and the service is never started; goMain
		// clears the screen-on flag just set above.
		if(type != null && type.equals("goMain")){		//Sync를 다 받았다면 login정보를 받지 않아도 됨, Main으로 이동
			goMain();
		} else {
		
			tvPercent = (TextView)findViewById(R.id.tvPercent);
			tvMessage = (TextView)findViewById(R.id.tvMessage);
			// The handler is set before startService so the service can post states from its first
			// step; since the field is static, only the most recently set handler receives them.
			MemberLoginSyncService.stateTransferHandler = stateTransferHandler;
			final Intent intent = new Intent(this, MemberLoginSyncService.class);
			intent.putExtra("alarmCode", iRequestCode);
			intent.putExtra("NeedSyncUID",m_strNeedSyncUID);
			intent.putExtra("MemberMainUID",m_strMemberMainUID);
			startService(intent);
		}
	}
	/**
	 * Created on the UI thread without a Looper argument, so handleMessage runs on the main thread
	 * and may touch views; message.obj must be a StateVO, and any other state is ignored.
	 */
	private Handler stateTransferHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			MemberLoginSyncService.StateVO stateVO = (MemberLoginSyncService.StateVO)message.obj;			
			if(MemberLoginSyncService.SYNC_STATE.DOING == stateVO.getState()) {
				updateStateDoing(stateVO.getPercent(), stateVO.getMessage(), stateVO.getSyncDatetime());
			} else if(MemberLoginSyncService.SYNC_STATE.ERROR == stateVO.getState()) {
				updateStateError(stateVO.getErrorMessage());
			} else if(MemberLoginSyncService.SYNC_STATE.FINISH == stateVO.getState()) {
				updateStateFinish( stateVO.getPercent(), stateVO.getMessage());
			}
		}
		
	};

	private void initData() {
		
	}

	@Override
	protected void initialize() { }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Returning true consumes the back key, so the user cannot leave while the sync
				// runs.
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}				
	}
			
	@Override
	protected void initLayout() { }


	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
	}	

	// private function
	private void updateStateDoing(int percent, String action, final String syncDatetime) {
		// Values above 100 are clamped, so 130 shows as "100%"; lower values are shown as they
		// are.
		int iPercent  = percent > 100 ? 100 : percent; 
		tvPercent.setText(String.valueOf(iPercent) + "%");
		tvMessage.setText(action);
		// A non-empty datetime is saved both in mSettings fields and in stored preferences, as the
		// login sync time and as the InBody sync time.
		if(syncDatetime != null && syncDatetime.length() > 0) {
			String strTemp = mSettings.LoginSyncDatetime;
			mSettings.putStringItem("LoginSyncDatetime", syncDatetime);
			mSettings.LoginSyncDatetime = syncDatetime;
			//inbody file update 시간
			mSettings.SyncDatetimeInBody = syncDatetime;
			mSettings.putStringItem("SYNC_DATETIME_INBODY", syncDatetime);
			if(strTemp.equals("1990-01-01 11:11:11"))
				mSettings.putStringItem("SYNC_DATETIME_INBODY", syncDatetime);
			
		}
	}
	
	private void updateStateError(String errorMessage) 
	{
		// Clicking the alert restarts the app; if the context-based restart throws, the
		// activity-based restart is tried instead.
		Common.progress.noticeAlert(this, getString(R.string.network_error_1), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				try{
					ClsUtil.forceRestartApp(mContext, "MemberLoginSync.updateStateError() 1","로그인 싱크 중 에러");
				}catch(Exception e){
					ClsUtil.forceRestartAppforActivity(mActivity, "MemberLoginSync.updateStateError() 3","로그인 싱크 중 에러");
				}
			}
		});
	}	
		
	private void updateStateFinish(int percent, String action) {
		
		int iPercent  = percent > 100 ? 100 : percent; 
		tvPercent.setText(String.valueOf(iPercent) + "%");
		tvMessage.setText(action);
		goMain();
	}

	private void goMain() {
		// The screen-on flag is cleared before leaving, because onCreate set it for the duration
		// of the sync.
		keepScreenOn(false);
		initData();
		hideKeyboard();
		
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("RoomID", mRoodID);
		intent.putExtra("pushType", mPushType);
		startActivity(intent);
		
		// finish removes this screen from the back stack and applies the closing animation from
		// the overridden finish.
		finish();
	}
	
	private void keepScreenOn(Boolean isOn) {
		if(isOn) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

}
