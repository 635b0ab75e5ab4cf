package com.garleren.bwa.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.garleren.base.base_alret.BaseAlert;
import com.garleren.base.settings.InterfaceSettings;
import com.garleren.bwa.R;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Input checks for member sign-up fields: phone, password, email, age, height and display name.
 */
public class MemberUtil {

	/**
	 * 인증번호 받기 처리 시 사용할 country code 별 휴대 전화번호 체크 유틸리티
	 * @param mobileNo 		론칭 국가별 mobile number 자리수가 포함된 해당 파라미터가 정상 입력되었으면 true값 리턴
	 * @param isShowAlert 	해당 값이 true일 때만 비정상일 경우 alert창 출력
	 */
	public static boolean isValidPhoneNumber(Context context, String mobileNo, boolean isShowAlert){
		boolean res = true;

		// Only the listed country codes are checked; any other code always returns true.
		String countryCode = InterfaceSettings.getInstance(context).CountryCode;
		String locale = InterfaceSettings.getInstance(context).CountryLocale;

		//1. 국가별 연락처 자리수 체크 로직 - KOR
		if (countryCode.equals("82")){
			// Legacy Korean prefixes allow 10 or 11 digits; every other number must be 11 digits
			// starting with 010.
			if (mobileNo.indexOf("011") == 0 || mobileNo.indexOf("016") == 0|| mobileNo.indexOf("017") == 0|| mobileNo.indexOf("018") == 0 || mobileNo.indexOf("019") == 0){
				if (mobileNo.length() == 10 || mobileNo.length() == 11){
					//ok
				} else {
					res = false;

					if (isShowAlert){
						BaseAlert.show(context, R.string.member_44);
					}
				}

			}else{

				if (mobileNo.length() == 11 && mobileNo.indexOf("010") == 0 ){
					//ok
				} else {
					res = false;

					if (isShowAlert){
						BaseAlert.show(context, "잘못된 휴대전화번호",  "휴대전화번호를 올바르게 입력해 주세요.\n예: 01012345678");
					}
				}
			}

			//2. 국가별 연락처 자리수 체크 로직 - NZL
		} else if (countryCode.equals("64")){
			if (mobileNo.length() < 6 || mobileNo.length() > 11){
				res = false;

				if (isShowAlert){
					BaseAlert.show(context, "휴대전화번호 6~11자리를 입력하세요.");
				}
			}

			//3. 국가별 연락처 자리수 체크 로직 - JPN
		} else if (countryCode.equals("81")){
			if (mobileNo.length() == 11 &&
					(mobileNo.indexOf("090") == 0 || mobileNo.indexOf("080") == 0 || mobileNo.indexOf("070") == 0|| mobileNo.indexOf("060") == 0)){
			}else{
				res = false;

				if (isShowAlert){
					BaseAlert.show(context, "090・080・070・060で始まる\n11桁の携帯番号を入力してください。");
				}
			}

			//4-1. 국가별 연락처 자리수 체크 로직 - USA
		} else if (countryCode.equals("1") && (locale.equals("US") || locale.equals("CA"))){
			if (mobileNo.length() < 10 || mobileNo.length() > 10){
				res = false;

				if (isShowAlert){
					BaseAlert.show(context, "Please enter your 10 digit mobile number excluding the country code.");
				}
			}

			//4-2. 국가별 연락처 자리수 체크 로직 - AUS
		} else if (countryCode.equals("61") && locale.equals("AU")){
			if (mobileNo.length() < 10 || mobileNo.length() > 10){
				res = false;

				if (isShowAlert){
					BaseAlert.show(context, "04 또는 05를 포함한 휴대전화번호 10자리를 입력하세요.");
				}
			} else{
				// Australian numbers must be exactly 10 digits and start with 04 or 05.
				if (mobileNo.indexOf("04") != 0 && mobileNo.indexOf("05") != 0){
					res = false;

					if (isShowAlert){
						BaseAlert.show(context, "04 또는 05를 포함한 휴대전화번호 10자리를 입력하세요.");
					}
				}
			}
		}


		return res;
	}

	/**
	 * 비밀번호 유효성 체크
	 * @return 비밀번호 체크 규칙 통과 true/false
	 */
	public static boolean isValidPassword(String password) {
		int classCount = 0;

		// Counts character classes present; at least three of the four classes and length 8 or
		// more are required, so "abcdEF12" passes and "abcdefgh" fails.
		if (Pattern.matches(".*[~!@#$%^&*()_+|<>?:{}].*", password))classCount++;	//특수문자
		if (Pattern.matches(".*[a-z].*", password))classCount++;				//영문 소문자
		if (Pattern.matches(".*[A-Z].*", password))classCount++;				//영문 대문자
		if (Pattern.matches(".*[0-9].*", password))classCount++;				//숫자

		boolean isOverLength = (password.length() > 7);

		if (!TextUtils.isEmpty(password) && (classCount >= 3) && isOverLength) {
			return true;
		}
		return false;
	}

	/**
	 * E-mail 유효성 체크
	 * @return E-mail 체크 규칙 통과 true/false
	 */
	public static boolean isValidEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
	
	/**
	 * 생일 기반 나이 구하기
	 * @return 현재 나이 리턴
	 */
	public static int getAgeFromBirthday(Calendar birthday) {
	    Calendar today = Calendar.getInstance();
	    int curYear = today.get(Calendar.YEAR);
	    int curMonth = today.get(Calendar.MONTH) + 1;
	    int curDay = today.get(Calendar.DAY_OF_MONTH);

	    int birthdayYear = birthday.get(Calendar.YEAR);
	    int birthdayMonth = birthday.get(Calendar.MONTH) + 1;
	    int birthdayDay = birthday.get(Calendar.DAY_OF_MONTH);

	    // Starts one year low and adds it back once the birthday has come this year; born 15 March
	    // 2000, on 14 March 2025 gives 24 and on 15 March gives 25.
	    int age = curYear - birthdayYear - 1;
	    if (curMonth > birthdayMonth || (curMonth == birthdayMonth && curDay >= birthdayDay)) {
	        age++;
	    }

	    return age;
	}

	/**
	 * 한국 앱에서 사용되는 연령대 체크 기준(1~99)에 따라 정상 값이 셋팅되었으면 true, 아닐경우 false값 리턴.
	 * */
	public static boolean IsValidAge(String value){
		boolean res = true;

		if (TextUtils.isEmpty(value)) return false;

		int intAge = 0;
		// A non-number leaves intAge at 0, which is rejected below, so valid ages are 1 to 99.
		try{ intAge = Integer.parseInt(value); } catch( Exception ex ) { ex.printStackTrace(); }

		if (intAge <= 0) {
			res = false;

		} else if (intAge >= 100){
			res = false;
		}

		return res;
	}

	/**
	 * 한국 앱에서 사용되는 키 체크 기준(50~300)에 따라 정상 값이 셋팅되었으면 true, 아닐경우 false값 리턴.
	 * */
	public static boolean IsValidHeight(String value){
		try{
			// Null or non-numeric input throws and ends in false; the range 50 to 300 is
			// inclusive.
			double dbHeight = Double.valueOf(value);

			if (50 <= dbHeight && dbHeight <= 300){
				return true;
			}
		} catch (Exception ex){
			ex.printStackTrace();
		}

		return false;
	}

	/**
	 * 회원 표시 이름 반환
	 * */
	public static String getDisplayName( String nickName, String memberName, String memberEmail ){
		// 이름이 없는 경우 이메일 주소의 마지막 4글자만 보여준다.
		try{
			if ((TextUtils.isEmpty(memberName) || memberName.equals("null") || memberName.equals("(null)"))
					&& (TextUtils.isEmpty(nickName) || nickName.equals("null") || nickName.equals("(null)"))){
				// With no usable name the last four characters of the email are shown; an email
				// shorter than four characters or null is caught and the original name is
				// returned.
				memberName = memberEmail.substring(memberEmail.length()-4);
			} else if (TextUtils.isEmpty(memberName) || memberName.equals("null") || memberName.equals("(null)")){
				memberName = nickName;
			}
		} catch (Exception ex) {
			ex.printStackTrace();

		}
		return memberName;
	}
}
