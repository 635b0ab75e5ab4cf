/*
 * Declares the app's HTTP API as Retrofit service interfaces, one per server area: account and app
 * calls, InBody data, challenges, and coaching and chat. Static factories return an implementation
 * of each. Every method is a form-encoded POST whose relative path begins with a {host}
 * placeholder filled from its first argument, so each call chooses its server. The remaining
 * arguments become form fields under the names in their @Field annotations. A caller gets a
 * service from main, inbody, challenge or coach, calls a method to obtain a Call, and then
 * executes or enqueues that Call to send the form and parse the reply into the declared model
 * type.
 */
package com.garleren.bwa.base.network;

import android.content.Context;

import com.garleren.base.network.HttpBaseService;
import com.garleren.bwa.model.BaseDataModel;
import com.garleren.bwa.model.BaseModel;
import com.garleren.bwa.model.ChatUserInfoModel;
import com.garleren.bwa.model.CoachListModel;
import com.garleren.bwa.model.CoachScheduleBaseDataModel;
import com.garleren.bwa.model.GetResultExplainModel;
import com.garleren.bwa.model.LoginModel;
import com.garleren.bwa.model.MemberExistModel;
import com.garleren.bwa.model.MessageDataSyncModel;
import com.garleren.bwa.model.NotificationModel;
import com.garleren.bwa.model.RegisteredCenterModel;
import com.garleren.bwa.model.ScheduleListModel;
import com.garleren.bwa.model.SetupNoticeModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Extends HttpBaseService, whose inherited retrofit helper the static factories call; the class
 * declares no fields of its own. Every {host} placeholder uses encoded = true, so Retrofit inserts
 * the argument without percent-encoding characters such as / and :. One argument can therefore
 * carry a scheme, server and base path. Retrofit then resolves the resulting path against the base
 * URL given to the factory, and a complete absolute URL in host takes precedence over that base.
 */
public class Http extends HttpBaseService {

    private static final String URL_MAIN = "Main";
    private static final String URL_MAIN_V3 = "Main_v3";
    private static final String URL_INBODY = "InBody";
    private static final String URL_COACH = "Coach";
    private static final String URL_CHALLENGE_V3 = "challenge_v3";
    private static final String URL_INBODY_V3 = "InBody_v3";

    public interface Main {
        // Login
        /** 로그인 */
        @FormUrlEncoded
        @POST("{host}/Main/GetLoginWithSyncDataPart")
        Call<LoginModel> getLoginWithSyncDataPart(@Path(value = "host", encoded = true) String host,
                                   @Field("LoginID") String data_id,
                                   @Field("LoginPW") String data_pw,
                                   @Field("SyncDatetime") String data_sdt,
                                   @Field("SyncDatetimeInBody") String data_iSdt,
                                   @Field("SyncDatetimeExercise") String data_eSdt,
                                   @Field("SyncDatetimeNutrition") String data_nSdt,
                                   @Field("SyncDatetimeSleep") String data_sSdt,
                                   @Field("SyncDatetimeCardiac") String data_cSdt,
                                   @Field("CountryCode") String data_cc,
                                   @Field("CustomKey") String data_ck,
                                   @Field("SyncType") String data_stype,
                                   @Field("Type") String data_type,
                                   @Field("DeviceType") String data_deviceType,
                                   @Field("AppVersion") String data_appVersion,
                                   @Field("AppType") String data_appType);

        // Login
        /** 로그아웃 */
        @FormUrlEncoded
        @POST("{host}/Main/Logout")
        Call<BaseDataModel> logout(@Path(value = "host", encoded = true) String host,
                                   @Field("UID") String data_id);

        // FCMRegister
        /** Push 정보 등록 */
        @FormUrlEncoded
        @POST("{host}/noti_v3/RegisterPushUserInfo")
        Call<BaseDataModel> registerPushUserInfo(@Path(value = "host", encoded = true) String host,
                                       @Field("AppName") String data_app_name,
                                       @Field("AppVersion") String data_app_version,
                                       @Field("CreatedDate") String data_created_date,
                                       @Field("Development") String data_development,
                                       @Field("DeviceID") String data_device_id,
                                       @Field("DeviceToken") String data_device_token,
                                       @Field("DeviceModel") String data_device_model,
                                       @Field("DeviceName") String data_device_name,
                                       @Field("DeviceVersion") String data_device_version,
                                       @Field("Message") String data_message,
                                       @Field("ModifiedDate") String data_modified_date,
                                       @Field("OSLanguage") String data_os_lang,
                                       @Field("OSType") String data_os_type,
                                       @Field("PushAlert") String data_push_alert,
                                       @Field("PushBadge") String data_push_badge,
                                       @Field("PushSound") String data_push_sound,
                                       @Field("Status") String data_status,
                                       @Field("UID") String data_uid);

        // MemberExistsWithCode
        /**  사용자가 접속한 지역에 따른 회원정보 존재여부 조회 */
        @FormUrlEncoded
        @POST("{host}/Main_v3/GetMemberExistsWithCode")
        Call<MemberExistModel> GetMemberExistsWithCode(@Path(value = "host", encoded = true) String host,
                                                       @Field("LoginID") String data_id,
                                                       @Field("CountryCode") String data_cc);

        // SMS
        /** 휴대폰 SMS 인증 번호 요청 */
        @FormUrlEncoded
        @POST("{host}/Main/GetPhoneAuthNumber")
        Call<BaseDataModel> getPhoneAuthNumber(@Path(value = "host", encoded = true) String host, @Field("TelHP") String data_phone);

        // SMS
        /** 휴대폰 SMS 인증 번호 수신 */
        @FormUrlEncoded
        @POST("{host}/Main/SendSMSAuthNumber")
        Call<BaseDataModel> sendSMSAuthNumber(@Path(value = "host", encoded = true) String host, @Field("strTelHP") String tel_hp);

        // USER INFO
        /** 앱 설치 후 최초 1회 사용자 /앱 초기화 정보 설정 */
        @FormUrlEncoded
        @POST("{host}/Main/SetNewUserInfo")
        Call<BaseDataModel> setNewUserInfo(@Path(value = "host", encoded = true) String host,
                                           @Field("UID") String data_id,
                                           @Field("CID") String data_cid,
                                           @Field("UserID") String data_userid,
                                           @Field("TelHP") String data_tel_hp,
                                           @Field("LoginPW") String data_login_pw,
                                           @Field("Name") String data_name,
                                           @Field("UserNickName") String data_nickname,
                                           @Field("BirthDay") String data_birthday,
                                           @Field("Age") String data_age,
                                           @Field("Height") String data_height,
                                           @Field("Weight") String data_weight,
                                           @Field("CountryCode") String data_cc,
                                           @Field("Email") String data_email,
                                           @Field("IsMarketingAgree") String data_agree_marketing,
                                           @Field("IsInfoApplyAgree") String data_agree_info,
                                           @Field("CustomKey") String data_ck,
                                           @Field("Gender") String data_gender,
                                           @Field("SensitiveInfoAgree") String data_sensitive_info,
                                           @Field("LocationInfoAgree") String data_location_info);

        // USER INFO
        /** 사용자 개인정보 수정 */
        @FormUrlEncoded
        @POST("{host}/Main/SetUpdateUserInfo")
        Call<BaseDataModel> setUpdateUserInfo(@Path(value = "host", encoded = true) String host,
                                     @Field("UID") String data_id,
                                     @Field("Name") String data_name,
                                     @Field("Birthday") String data_birthday,
                                     @Field("Age") String data_age,
                                     @Field("Height") String data_height,
                                     @Field("IsMarketingAgree") String data_isMarketingAgree,
                                     @Field("Gender") String data_gender,
                                     @Field("Email") String data_email);

        // USER INFO
        /** 사용자 전화번호 변경 */
        @FormUrlEncoded
        @POST("{host}/Main/SetChangeTelHP")
        Call<BaseDataModel> setChangeTelHP(@Path(value = "host", encoded = true) String host,
                                     @Field("UID") String data_id,
                                     @Field("PrevTelHP") String data_pre_tel,
                                     @Field("TelHP") String data_new_tel,
                                     @Field("PrevLoginPW") String data_pw,
                                     @Field("Email") String data_email);

        // USER INFO
        /** 사용자 로그인PW 변경 */
        @FormUrlEncoded
        @POST("{host}/Main/SetChangePassword")
        Call<BaseDataModel> setChangePassword(@Path(value = "host", encoded = true) String host,
                                     @Field("UID") String data_id,
                                     @Field("PrevLoginPW") String data_prevpw,
                                     @Field("LoginPW") String data_newpw);

        // USER INFO
        /** 회원탈퇴 */
        @FormUrlEncoded
        @POST("{host}/Main/SetDeleteUserInfo")
        Call<BaseDataModel> setDeleteUserInfo(@Path(value = "host", encoded = true) String host,
                                              @Field("UID") String data_id,
                                              @Field("TelHP") String data_tel,
                                              @Field("MacAddress") String data_mac,
                                              @Field("IPAddress") String data_ip,
                                              @Field("AppVersion") String data_version,
                                              @Field("AppName") String data_name,
                                              @Field("DeviceType") String data_type);

        // USER INFO
        /** 회원정보 DATA DELETE */
        @FormUrlEncoded
        @POST("{host}/Main/DeleteUserInfoSaveData")
        Call<BaseDataModel> deleteUserInfoSaveData(@Path(value = "host", encoded = true) String host,
                                              @Field("UID") String data_id,
                                              @Field("TelHP") String data_tel,
                                              @Field("MacAddress") String data_mac,
                                              @Field("IPAddress") String data_ip,
                                              @Field("AppVersion") String data_version,
                                              @Field("AppName") String data_name,
                                              @Field("DeviceType") String data_type);

        // SMS
        /** 수신 인증 번호 변경 - 업데이트 */
        @FormUrlEncoded
        @POST("{host}/Main/SetReceiveAuthNum")
        Call<BaseDataModel> setReceiveAuthNum(@Path(value = "host", encoded = true) String host,
                                     @Field("PrevTelHP") String data_pre_tel,
                                     @Field("TelHP") String data_new_tel,
                                     @Field("CountryCode") String data_cc,
                                     @Field("Language") String data_lang,
                                     @Field("Email") String data_email);

        // SEND PHOTO
        /** 이미지 업로드 */
        @FormUrlEncoded
        @POST("{host}/Main/UploadUserPhoto")
        Call<BaseDataModel> uploadUserPhoto(@Path(value = "host", encoded = true) String host,
                                            @Field("UID") String data_uid,
                                            @Field("PhotoBase64") String data_base64);

        // DELETE PHOTO
        /* 이미지 삭제 */
        @FormUrlEncoded
        @POST("{host}/Main/DeleteUserPhoto")
        Call<BaseDataModel> deleteUserPhoto(@Path(value = "host", encoded = true) String host,
                                         @Field("UID") String data_uid);

        // SEND EMAIL
        /** 아이디/비밀번호 찾기 - Email */
        @FormUrlEncoded
        @POST("{host}/Main_v3/SendCodeFindPasswordEmail")
        Call<BaseDataModel> sendCodeFindPasswordEmail(@Path(value = "host", encoded = true) String host,
                               @Field("TelHP") String data_tel,
                               @Field("Email") String data_email,
                               @Field("CountryCode") String data_cc);

        // SMS
        /** 회원 탈퇴 인증 번호 요청(SMS 및 Email) */
        @FormUrlEncoded
        @POST("{host}/Main/SendDeleteAuth")
        Call<BaseDataModel> sendDeleteAuth(@Path(value = "host", encoded = true) String host,
                                         @Field("LoginID") String data_id,
                                         @Field("TelHP") String data_tel,
                                         @Field("CountryCode") String data_cc,
                                         @Field("Language") String data_language,
                                         @Field("Email") String data_email);

        // Main
        /** 이메일 중복체크 */
        @FormUrlEncoded
        @POST("{host}/Main_v3/CheckEmailDuplication")
        Call<BaseDataModel> checkEmailDuplication(@Path(value = "host", encoded = true) String host,
                                          @Field("Email") String data_email);

        // SMS
        /** 담당자 연락처 SMS 인증 번호 요청 */
        @FormUrlEncoded
        @POST("{host}/Main_v3/SendCodeFindPasswordSMS")
        Call<BaseDataModel> sendCodeFindPasswordSMS(@Path(value = "host", encoded = true) String host,
                                            @Field("TelHP") String data_tel,
                                            @Field("CountryCode") String data_cc);

        // Agree
        /** 마케팅 수신 동의 설정 */
        @FormUrlEncoded
        @POST("{host}/Main_v3/SetServiceAgree")
        Call<BaseDataModel> setServiceAgree(@Path(value = "host", encoded = true) String host,
                                      @Field("UID") String data_uid,
                                      @Field("IsMarketingAgree") String data_val);

        // Notice Model
        /** 앱에 공지사항 List를 취득합니다. */
        @FormUrlEncoded
        @POST("{host}/Main_v3/GetNoticeList")
        Call<SetupNoticeModel> getNoticeList(@Path(value = "host", encoded = true) String host,
                                             @Field("UID") String data_uid,
                                             @Field("OSType") String data_ostype);

        /** 사용자 로그인PW 변경 */
        @FormUrlEncoded
        @POST("{host}/Main_v3/UpdateUserInfoData")
        Call<BaseModel> updateUserInfoData(@Path(value = "host", encoded = true) String host,
                                     @Field("Type") String data_type,
                                     @Field("LoginID") String data_id,
                                     @Field("NewLoginPW") String data_new_pw,
                                     @Field("LoginPW") String data_pw);

        // Send
        /** 1:1 문의 메시지 Mail로 전송하기 */
        @FormUrlEncoded
        @POST("{host}/Main_v3/SendMobileCS")
        Call<BaseDataModel> sendMobileCS(@Path(value = "host", encoded = true) String host,
                                           @Field("EquipCode") String data_code,
                                           @Field("UserContact") String data_ct,
                                           @Field("Message") String data_msg,
                                           @Field("Data") String data_data);
    }

    /**
     * InBody measurement endpoints: deleting uploaded data, listing the centers a user is
     * registered with, setting a center's data access flag, and fetching result explanations.
     * deleteInBodyData posts under InBody, and the other three post under InBody_v3.
     * setCenterDataAccessRight takes a Java boolean, which Retrofit sends in its string form as
     * IsDataAccessRight=true or IsDataAccessRight=false. Both center calls parse their reply as
     * RegisteredCenterModel, so that one model class has to fit the reply of the get call and of
     * the set call.
     */
    public interface InBody {

        // InBodyData
        /** InBody 데이터 삭제 */
        @FormUrlEncoded
        @POST("{host}/InBody/DeleteInBodyData")
        Call<BaseDataModel> deleteInBodyData(@Path(value = "host", encoded = true) String host,
                                             @Field("Data") String data_data,
                                             @Field("UID") String data_uid,
                                             @Field("SyncDatetime") String data_sdt);

        // RegisteredCenterList
        /** 인바디 등록 센터리스트 조회 */
        @FormUrlEncoded
        @POST("{host}/InBody_v3/GetRegisteredCenterList")
        Call<RegisteredCenterModel> getRegisteredCenterList(@Path(value = "host", encoded = true) String host,
                                  @Field("UID") String data_uid);

        // RegisteredCenterList
        /** 인바디 등록 센터리스트 접근 권한 설정 */
        @FormUrlEncoded
        @POST("{host}/InBody_v3/SetCenterDataAccessRight")
        Call<RegisteredCenterModel> setCenterDataAccessRight(@Path(value = "host", encoded = true) String host,
                                                             @Field("UID") String data_uid,
                                                             @Field("CenterID") String data_centerid,
                                                             @Field("IsDataAccessRight") boolean data_isdataaccessright);

        // TIPS
        /** 기준 가이드 ResultExplain 결과 조회 */
        @FormUrlEncoded
        @POST("{host}/InBody_v3/GetResultsExplain_BWA")
        Call<GetResultExplainModel> getResultsExplain_BWA(@Path(value = "host", encoded = true) String host,
                               @Field("Unit") String data_unit,
                               @Field("Language") String data_ln,
                               @Field("CountryCode") String data_cc,
                               @Field("UID_DATETIMES") String data_dt);
    }

    /**
     * Holds a single call, which fetches a user's challenge notifications from challenge_v3 and
     * parses the reply as NotificationModel. NumberPerData and CurrentIndex are typed as String,
     * so the caller converts numbers itself; for example, String.valueOf(20) puts NumberPerData=20
     * in the form.
     */
    public interface Challenge {

        // get
        /** 챌린지 알림 조회 */
        @FormUrlEncoded
        @POST("{host}/challenge_v3/GetChallengeNotification")
        Call<NotificationModel> getChallengeNotification(@Path(value = "host", encoded = true) String host,
                               @Field("UID") String data_id,
                               @Field("NumberPerData") String data_number,
                               @Field("CurrentIndex") String data_array);
    }

    /**
     * Coaching endpoints. Paths sit under Coach, except messageDataSync, which posts to
     * InBodyChatServer. deleteSchedule and setChangeSchedule send ScheduleID with the slot's
     * previous start and end datetimes, and setChangeSchedule adds the next pair, so the caller
     * needs the original times when sending. IsMobilePushOn is a boolean sent as true or false.
     * saveAttachImage, like Main.uploadUserPhoto, carries an image as Base64 text inside a
     * URL-encoded form. 300,000 image bytes become 400,000 Base64 characters, and form encoding
     * then turns each +, / and = into three characters.
     */
    public interface Coach {

        // Coach List
        /** 코치 List GET */
        @FormUrlEncoded
        @POST("{host}/Coach/GetCoachList")
        Call<CoachListModel> getCoachList(@Path(value = "host", encoded = true) String host,
                                           @Field("UID") String data_uid);

        // Sync
        /** 모바일 과 동기화 */
        @FormUrlEncoded
        @POST("{host}/InBodyChatServer/MessageDataSync")
        Call<MessageDataSyncModel> messageDataSync(@Path(value = "host", encoded = true) String host,
                               @Field("ManagerID") String data_mid,
                               @Field("UID") String data_uid,
                               @Field("SyncDatetime") String data_sdt);

        // Schedule
        /** 코치 스케줄 데이터 조회 */
        @FormUrlEncoded
        @POST("{host}/Coach/GetCoachScheduleData")
        Call<CoachScheduleBaseDataModel> getCoachScheduleData(@Path(value = "host", encoded = true) String host,
                                                       @Field("UID") String data_uid,
                                                       @Field("ManagerID") String data_mid);

        // Schedule
        /** 코치 스케줄 삭제 */
        @FormUrlEncoded
        @POST("{host}/Coach/DeleteSchedule")
        Call<BaseDataModel> deleteSchedule(@Path(value = "host", encoded = true) String host,
                                            @Field("ManagerID") String data_id,
                                            @Field("UID") String data_uid,
                                            @Field("ScheduleID") String data_schid,
                                            @Field("PrevStartDatetime") String data_psdt,
                                            @Field("PrevEndDatetime") String data_pedt);

        // Schedule
        /** 코치 예약 가능  스케줄 여부 조회 */
        @FormUrlEncoded
        @POST("{host}/Coach/GetEnableScheduleList")
        Call<ScheduleListModel> getEnableScheduleList(@Path(value = "host", encoded = true) String host,
                                           @Field("ManagerID") String data_id,
                                           @Field("UID") String data_uid,
                                           @Field("ScheduleID") String data_schid);

        // Schedule
        /** 수정 후 코치 스케줄 데이터 업데이트 */
        @FormUrlEncoded
        @POST("{host}/Coach/SetChangeSchedule")
        Call<BaseDataModel> setChangeSchedule(@Path(value = "host", encoded = true) String host,
                                             @Field("ManagerID") String data_id,
                                             @Field("UID") String data_uid,
                                             @Field("ScheduleID") String data_schid,
                                             @Field("PrevStartDatetime") String data_p_sdt,
                                             @Field("PrevEndDatetime") String data_p_edt,
                                             @Field("NextStartDatetime") String data_c_sdt,
                                             @Field("NextEndDatetime") String data_c_edt);

        // push
        /** Coach PUSH INFO Setting */
        @FormUrlEncoded
        @POST("{host}/Coach/SetCoachPushAlarm")
        Call<BaseDataModel> setCoachPushAlarm(@Path(value = "host", encoded = true) String host,
                                             @Field("UID") String data_uid,
                                             @Field("ManagerID") String data_mid,
                                             @Field("IsMobilePushOn") boolean push_onoff);

        // other
        /** Coach other chat user info */
        @FormUrlEncoded
        @POST("{host}/Coach/GetChatUserInfo")
        Call<ChatUserInfoModel> getChatUserInfo(@Path(value = "host", encoded = true) String host,
                                                       @Field("MemberID") String data_mid,
                                                       @Field("UID") String data_uid);

        // exit
        /** Coach chat exit */
        @FormUrlEncoded
        @POST("{host}/Coach/SetExitChat")
        Call<BaseDataModel> setExitChat(@Path(value = "host", encoded = true) String host,
                                                @Field("UID") String data_uid,
                                                @Field("RoomID") String data_rid,
                                                @Field("ManagerID") String data_mid);

        // file upload
        /** Coach chat file upload */
        @FormUrlEncoded
        @POST("{host}/Coach/SaveAttachImage")
        Call<BaseDataModel> saveAttachImage(@Path(value = "host", encoded = true) String host,
                                        @Field("RoomID") String data_rid,
                                        @Field("UID") String data_uid,
                                        @Field("Base64") String data_base64);
    }

    /**
     * Returns a Main service by handing the context, Main.class and baseURL to the inherited
     * retrofit helper; the class literal tells the helper which annotated interface to implement.
     * The factory keeps no cache, so each call asks the helper again.
     */
    public static Main main(final Context context, final String baseURL) {
        // The helper's result is cast to Main; if it returned an object not implementing Main,
        // this line would throw ClassCastException before any request is made.
        return (Main) retrofit(context, Main.class, baseURL);
    }

    /**
     * Same pattern for the InBody endpoints; the returned service still takes a host argument on
     * every method, and Retrofit resolves it against this baseURL.
     */
    public static InBody inbody(final Context context, final String baseURL) {
        // Each Call that the returned service produces can be executed or enqueued only once;
        // clone it to send the same request again, for example when retrying a failed
        // deleteInBodyData.
        return (InBody) retrofit(context, InBody.class, baseURL);
    }

    /**
     * Builds the Challenge service from the same helper; the class literal decides which annotated
     * methods the returned object offers, here only getChallengeNotification.
     */
    public static Challenge challenge(final Context context, final String baseURL) {
        // Calls on the returned service send nothing until executed; execute() blocks the calling
        // thread, which Android forbids for network work on the main thread, while enqueue()
        // delivers the parsed model to a callback.
        return (Challenge) retrofit(context, Challenge.class, baseURL);
    }

    /**
     * Coach service, built like the others; all its calls, including the chat sync under
     * InBodyChatServer, resolve their host-prefixed paths against the baseURL passed here.
     */
    public static Coach coach(final Context context, final String baseURL) {
        // Cast to Coach; the class literal and the cast type must name the same interface, since a
        // mismatch would only fail at runtime.
        return (Coach) retrofit(context, Coach.class, baseURL);
    }
}
