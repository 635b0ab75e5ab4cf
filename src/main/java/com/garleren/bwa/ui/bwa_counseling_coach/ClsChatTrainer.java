/*
 * Runs one chat room between a manager and a user: it fetches the sender's display name over HTTP,
 * opens a SignalR connection, pulls messages newer than the room's last sync time into a local
 * database, and pages messages from that database into a ListView ten at a time. mListChat is the
 * list shared by the adapter, the scroll-to-top loader, the sync step and the hub receiver. Older
 * pages are inserted at index 0 and live messages are appended at the end. After construction,
 * connectionToServer must be called: it starts the connection, registers the receiver and then
 * starts the sync, whose completion reloads the list from the database.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.garleren.base.BaseApplication;
import com.garleren.base.base_activity.BaseActivity;
import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.network.ClsNetworkCheck;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;
import com.garleren.bwa.base.network.Http;
import com.garleren.bwa.model.ChatUserInfoModel;
import com.garleren.bwa.model.MessageDataSyncModel;

import java.util.ArrayList;

import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClsChatTrainer {

    /**
     * Page size, used both as the database query limit and as the upper bound of the row selected
     * after a page is prepended.
     */
    private final int CHAT_DATA_LIMIT = 10;

    /**
     * The constructor binds the list and starts the name request but does not connect. mUserName
     * stays empty until that request returns, so messages sent earlier carry an empty sender name.
     */
    public ClsChatTrainer(BaseActivity activity, ListView listView, EditText edittext, String ManagerID, String UserID, String SenderName) {
        mActivity = activity;
        mSettings = InterfaceSettings.getInstance(activity);
        this.listView = listView;
        etSendMessage = edittext;

        m_strManagerID = ManagerID;
        m_strUserID = UserID;
        // The room key is the two ids joined by an underscore, e.g. manager "m1" and user "u7"
        // give "m1_u7". The same key is used for database reads, sync and hub initialisation.
        m_strRoomID = m_strManagerID + "_" + m_strUserID;

        mSenderName = SenderName;

        mListChat = new ArrayList<ChatVO>();

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Carries whether row 0 was visible from onScroll to onScrollStateChanged, since the
            // idle event alone does not say where the list stopped.
            boolean isTopVisible = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next older page only when scrolling has stopped with the top row on
                // screen, so flinging past the top does not fire repeated queries.
                if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && isTopVisible) {
                    selectChatData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Combined with SCROLL_STATE_IDLE, a visible top row triggers loading the next
                // older page when the user stops scrolling at the top.
                isTopVisible = ((firstVisibleItem == 0));
            }
        });


        // The adapter keeps a reference to mListChat, so in-place changes need only
        // notifyDataSetChanged. Replacing the list object, as the sync does, needs a new adapter.
        m_chatAdapter = new ChatTrainerAdapter(mActivity, mListChat, mSenderName);
        listView.setAdapter(m_chatAdapter);

        mSignalClient = new SignalRClient();
        requestUserName();
    }


    /**
     * Returns at once with an alert when there is no connection. Otherwise it shows the loading
     * bar, which each response path closes again.
     */
    private void requestUserName() {
        if (!ClsNetworkCheck.isConnectable(mActivity)) {
            BaseAlert.show(mActivity, R.string.network_error_1);
            return;
        }

        openLoadingBar();
        Http.coach(mActivity, mSettings.ApiUrl).getChatUserInfo(mSettings.ApiUrl, m_strManagerID, m_strUserID).enqueue(new Callback<ChatUserInfoModel>() {
            @Override
            public void onResponse(Call<ChatUserInfoModel> call, final Response<ChatUserInfoModel> obj) {
                // The response is wrapped in a Message with code 100 and handed to a Handler
                // created in the callback, so the alert and name update run in a later pass of
                // that thread's message loop.
                Message msg = new Message();
                msg.obj = obj;
                msg.what = 100;
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 100) {
                            closeLoadingBar();
                            Response<ChatUserInfoModel> response = (Response) msg.obj;

                            if (response.isSuccessful()) { // 연결 성공 유저정보 저장.
                                if (response.body().IsSuccess) {
                                    // A successful reply with an empty user name falls back to the
                                    // manager id. IsSuccess false gives network_error_2, and an
                                    // HTTP error gives network_error_1.
                                    mUserName = response.body().Data.UserName;
                                    if (TextUtils.isEmpty(mUserName))
                                        mUserName = m_strManagerID;
                                } else {
                                    BaseAlert.show(mActivity, R.string.network_error_2);
                                }
                            } else {
                                BaseAlert.show(mActivity, R.string.network_error_1);
                            }
                        }
                    }
                }.sendMessage(msg);
            }

            @Override
            public void onFailure(Call<ChatUserInfoModel> call, Throwable t) {
                // A transport failure only hides the loading bar; no alert is shown.
                closeLoadingBar();
                call.cancel();
            }
        });
    }

    // 서버 동기화
    private void requestGetChatAll() {
        // 최신 동기화 시간 가져오기.
        ClsChatDAO dao = new ClsChatDAO(mActivity);
        // Reads the room's last stored sync time before the network check and closes the database
        // at once. The server is asked only for messages after this point.
        final String strDateTime = dao.selectLastDatetimes(m_strRoomID);
        dao.closeDatabase();

        if (!ClsNetworkCheck.isConnectable(mActivity)) {
            BaseAlert.show(mActivity, R.string.network_error_1);
            return;
        }

        openLoadingBar();
        Http.coach(mActivity, mSettings.ApiUrl).messageDataSync(mSettings.ApiChatUrl, m_strManagerID, m_strUserID, strDateTime).enqueue(new Callback<MessageDataSyncModel>() {
            @Override
            public void onResponse(Call<MessageDataSyncModel> call, final Response<MessageDataSyncModel> obj) {
                Message msg = new Message();
                msg.obj = obj;
                msg.what = 100;
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 100) {
                            closeLoadingBar();
                            Response<MessageDataSyncModel> response = (Response) msg.obj;

                            if (response.isSuccessful()) { // 연결 성공
                                if (response.body().IsSuccess) {
                                    // 서버에서 기존에 sync받은 이후 신규로 업데이트된 데이터 업데이트한다.
                                    String lastSyncDatetime = response.body().Data.SyncDatetime;

                                    // When nothing new arrives and mIsFirstLoading is set, the
                                    // list is cleared and the newest page is reloaded from the
                                    // local database. After 500 ms the view scrolls to the last
                                    // row, giving the list time to lay out.
                                    if (response.body().Data.Data == null || response.body().Data.Data.size() == 0) { // 데이터가 없으면

                                        // 로컬 DB에서 최신 데이터 다시 가져오기
                                        if (mIsFirstLoading) {
                                            mListChat.clear();
                                            selectChatData();
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    listView.setSelection(listView.getCount() - 1);
                                                    closeLoadingBar();
                                                }
                                            }, 500);
                                        }
                                    } else { // 서버 데이터 존재
                                        // 가져온 데이터 만큼 다시 출력하고 ListView 최하위 이동.
                                        mListChat = response.body().Data.Data;
                                        // The server's list replaces mListChat, so a new adapter
                                        // is bound because the old one still holds the previous
                                        // list.
                                        m_chatAdapter = new ChatTrainerAdapter(mActivity, mListChat, mSenderName);
                                        listView.setAdapter(m_chatAdapter);

                                        // Local DB 저장.
                                        final String finalLastSyncDatetime = lastSyncDatetime;
                                        // Reopens the loading bar for the background write;
                                        // insertServerChatData closes it when the reload finishes
                                        // or when it fails.
                                        openLoadingBar();
                                        // The write runs off the main thread and receives the same
                                        // list object mListChat now refers to.
                                        new Thread(() -> insertServerChatData(mListChat, finalLastSyncDatetime)).start();
                                    }
                                } else {
                                    BaseAlert.show(mActivity, R.string.network_error_2);
                                }
                            } else {
                                BaseAlert.show(mActivity, R.string.network_error_1);
                            }
                        }
                    }
                }.sendMessage(msg);
            }

            @Override
            public void onFailure(Call<MessageDataSyncModel> call, Throwable t) {
                closeLoadingBar();
                call.cancel();
            }
        });
    }

    // 서버 에서 동기화 된 채팅 데이터 Local DB 저장 및 갱신
    private void insertServerChatData(ArrayList<ChatVO> datas, String strSyncDatetime) {
        // Writes all rows in one transaction and stamps every row with the server's sync time. An
        // exception anywhere skips to the catch, which only logs and hides the loading bar.
        try {
            ClsChatDAO dao = new ClsChatDAO(mActivity);
            dao.beginTransaction();

            for (int i = 0; i < datas.size(); i++) {
                ChatVO vo = datas.get(i);
                ContentValues values = new ContentValues();
                values.put("RoomID", vo.getRoomID());
                values.put("MessageSendTime", vo.getMessageSendTime());
                values.put("MessageType", vo.getMessageType());
                values.put("MessageContentType", vo.getMessageContentType());
                values.put("MessageContentSubType", vo.getMessageContentSubType());
                values.put("ImageURL", vo.getImageURL());
                values.put("LinkURL", vo.getLinkURL());
                values.put("ManagerID", vo.getManagerID());
                values.put("UID", vo.getUID());
                values.put("Message", vo.getMessage());
                values.put("SenderID", vo.getSenderID());
                values.put("SenderName", vo.getSenderName());
                values.put("SyncDatetimes", strSyncDatetime);

                // 로컬 데이터 업데이트
                dao.insertChatData(values, vo.getSenderID(), vo.getRoomID(), vo.getMessageSendTime());
            }
            // The transaction is marked successful before it ends, so the batch commits only when
            // the loop completes.
            dao.setTransactionSuccessful();
            dao.endTransaction();
            dao.closeDatabase();

            // 메인쓰레드로 전환하여 처리하기.
            mActivity.runOnUiThread(() -> {
                mListChat.clear();
                selectChatData();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // listview 최신으로 스크롤 하기
                        listView.setSelection(listView.getCount() - 1);
                        closeLoadingBar();
                    }
                }, 1000);
            });
        } catch (Exception e) {
            e.printStackTrace();
            closeLoadingBar();
        }
    }

    /**
     * Uses the SN of the current first item as a cursor for the next older page. When the list is
     * empty, SN stays empty and is passed as is.
     */
    private void selectChatData() {
        ClsChatDAO dao = new ClsChatDAO(mActivity);
        String SN = "";
        if (mListChat.size() != 0) {
            SN = mListChat.get(0).getSN();
        }

        ArrayList<ChatVO> listData = dao.selectChatData(m_strRoomID, SN, CHAT_DATA_LIMIT);

        // Each row is inserted at index 0 in turn, so returned rows r0, r1, r2 end up as r2, r1,
        // r0, followed by the items already loaded.
        for (int i = 0; i < listData.size(); i++) {
            mListChat.add(0, listData.get(i));
        }

        if (listData.size() > 0) {
            m_chatAdapter.notifyDataSetChanged();
            // After n rows are prepended, the former top row sits at index n. Selecting n keeps it
            // in view, e.g. 10 new rows select index 10. The min caps n at the page size.
            int count = listData.size() < CHAT_DATA_LIMIT ? listData.size() : CHAT_DATA_LIMIT;
            listView.setSelection(count);
        }

        // The callback fires after every load, including loads that return no rows.
        if (completeDataBinding != null)
            completeDataBinding.completeDataBind();
        dao.closeDatabase();
    }

    /**
     * An existing connection makes this a no-op, so repeated calls do not reconnect. Any failure
     * stops and clears the connection so that a later call can retry.
     */
    public void connectionToServer() {
        try {
            if (mSignalClient.mConnection != null)
                return;

            mSignalClient.initialize(mActivity, m_strRoomID, m_strUserID);
            // get() blocks the calling thread until the connection has started or has failed.
            mSignalClient.mConnection.start().get();

            Log.d("hotfix", "chat server connnected");
            // The receiver is registered before the sync starts, so hub messages that arrive
            // during the sync are not missed.
            prepareGetMessage();

            requestGetChatAll();
        } catch (Exception e) {
            stopSignalClient();
            Toast.makeText(mActivity, "Failed to connect to chat server", Toast.LENGTH_LONG).show();
            Log.d("hotfix", "Failed to connect to server");
        }
    }

    private void prepareGetMessage() {
        // Each "HubMessageReceiver" event is deserialised into a ChatVO and, on the main thread,
        // stored locally, appended to the end of the list and scrolled into view. Errors are only
        // printed.
        mSignalClient.mHub.on("HubMessageReceiver", new SubscriptionHandler1<ChatVO>() {
            @Override
            public void run(final ChatVO msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("SignalR", "RoomID - " + msg.getRoomID() + ", Message - " + msg.getMessage() +
                                ", MessageSendTime - " + msg.getMessageSendTime() + ", UID - " + msg.getUID());
                        try {
                            ClsChatDAO dao = new ClsChatDAO(mActivity);
                            ContentValues values = new ContentValues();
                            values.put("RoomID", msg.getRoomID());
                            values.put("MessageSendTime", msg.getMessageSendTime());
                            values.put("MessageType", msg.getMessageType());
                            values.put("MessageContentType", msg.getMessageContentType());
                            values.put("MessageContentSubType", msg.getMessageContentSubType());
                            values.put("ImageURL", msg.getImageURL());
                            values.put("LinkURL", msg.getLinkURL());
                            values.put("ManagerID", msg.getManagerID());
                            values.put("UID", msg.getUID());
                            values.put("Message", msg.getMessage());
                            values.put("SenderID", msg.getSenderID());
                            values.put("SenderName", msg.getSenderName());
                            // A live message uses its own send time as its sync stamp, since no
                            // server sync time comes with it.
                            values.put("SyncDatetimes", msg.getMessageSendTime());

                            dao.insertChatData(values, msg.getSenderID(), msg.getRoomID(), msg.getMessageSendTime());
                            dao.closeDatabase();

                            mListChat.add(msg);
                            m_chatAdapter.notifyDataSetChanged();
                            listView.setSelection(m_chatAdapter.getCount() - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }, ChatVO.class);
    }

    /**
     * Clearing the connection after stop lets connectionToServer start a new one.
     */
    public void stopSignalClient() {
        if (mSignalClient.mConnection != null) {
            mSignalClient.mConnection.stop();
            mSignalClient.mConnection = null;
        }
    }

    /**
     * Returns the live list, not a copy. The sync can replace it, so a reference held from before
     * then no longer tracks the screen.
     */
    public ArrayList<ChatVO> getListData() {
        return mListChat;
    }

    // =============================================================================================
    // 버튼 리스너
    // =============================================================================================
    public View.OnClickListener onClickListenerbtnSendMessage = new View.OnClickListener() {
        // Only a completely empty field is ignored; whitespace-only text is sent. The field is
        // cleared after the message is handed over.
        @Override
        public void onClick(View v) {
            String strMsg = etSendMessage.getText().toString();

            if (strMsg.isEmpty())
                return;

            sendMessage(ClsContentType.MSGTYPE_TEXT, strMsg);
            etSendMessage.setText("");
        }
    };
    // =============================================================================================
    // end. 버튼 리스너
    // =============================================================================================

    public void sendMessage(String strMsgType, String strMsg) {
        // The sender is always the user id, with the name taken from requestUserName. The list is
        // not changed here; rows are added by the hub receiver.
        ChatVO vo = new ChatVO();

        // ManagerID : 코치 ID(트레이너)
        // UID : 사용자 ID(소비자)
        // RoomID : ManagerID && UID
        // SenderID : 사용자 ID(소비자)
        // SenderName : 보내는사람이름

        vo.setManagerID(m_strManagerID);
        vo.setUID(m_strUserID);
        vo.setSenderID(m_strUserID);
        vo.setSenderName(mUserName);
        vo.setRoomID(m_strRoomID);
        vo.setMessageType(strMsgType);
        vo.setMessage(strMsg);

        send(vo);
        // Scrolls to the last row the list already holds, not to the message just sent.
        listView.setSelection(listView.getCount() - 1);
    }

    /**
     * Same as sendMessage, but it also fills the content type, sub-type, image URL and link URL.
     */
    public void sendContentMessage(String strMsgType, String strMsgContentType, String strMsgContentSubType, String strMsg, String strImageURL, String strLinkURL) {
        ChatVO vo = new ChatVO();

        // ManagerID : 코치 ID(트레이너)
        // UID : 사용자 ID(소비자)
        // RoomID : ManagerID && UID
        // SenderID : 사용자 ID(소비자)
        // SenderName : 보내는사람이름

        vo.setManagerID(m_strManagerID);
        vo.setUID(m_strUserID);
        vo.setSenderID(m_strUserID); // 아이디
        vo.setSenderName(mUserName);
        vo.setRoomID(m_strRoomID);
        vo.setMessageType(strMsgType);
        vo.setMessageContentType(strMsgContentType);
        vo.setMessageContentSubType(strMsgContentSubType);
        vo.setImageURL(strImageURL);
        vo.setLinkURL(strLinkURL);
        vo.setMessage(strMsg);

        send(vo);
        listView.setSelection(listView.getCount() - 1);
    }

    /**
     * Only a RuntimeException from the hub call is caught; it is shown as a toast.
     */
    private void send(ChatVO vo) {
        try {
            if (mSignalClient != null)
                mSignalClient.sendMessage(vo);
        } catch (RuntimeException e) {
            Toast.makeText(mActivity, "Failed to send message", Toast.LENGTH_LONG).show();
        }
    }

    protected void openLoadingBar() {
        // The indicator belongs to BaseApplication and is shared with any other code that opens or
        // closes it.
        BaseApplication.getInstance().openLoading(mActivity, null);
    }

    protected void closeLoadingBar() {
        BaseApplication.getInstance().closeLoading();
    }

    // 전체 데이터 바인딩 완료
    public interface CompleteDataBinding {
        /**
         * Called at the end of each selectChatData run, whether or not rows were added.
         */
        void completeDataBind();
    }

    public void setCompleteDataBinding(CompleteDataBinding completeDataBinding) {
        // Only one listener is kept; setting another one replaces it.
        this.completeDataBinding = completeDataBinding;
    }
    // end. 전체 데이터 바인딩 완료

    private BaseActivity mActivity;
    private InterfaceSettings mSettings;

    private ListView listView;
    private EditText etSendMessage;
    private ChatTrainerAdapter m_chatAdapter;

    private ArrayList<ChatVO> mListChat;
    private SignalRClient mSignalClient;

    private String m_strManagerID = "";
    private String m_strRoomID = "";
    private String m_strUserID = "";

    private String mSenderName = "";
    /**
     * Starts empty and is filled by requestUserName; it is used as SenderName on outgoing
     * messages.
     */
    private String mUserName = "";

    private CompleteDataBinding completeDataBinding;

    /**
     * Read only by the sync step, where it decides whether an empty server reply reloads the list
     * from the local database.
     */
    private boolean mIsFirstLoading = true;
}
