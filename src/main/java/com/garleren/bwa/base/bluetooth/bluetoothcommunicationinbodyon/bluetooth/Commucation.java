/*
 * Builds and parses the byte frames exchanged with a Bluetooth device. fncSendCommand wraps a
 * payload in a frame made of a start byte, a model byte, two encoded length bytes, two command
 * bytes, the payload, an encoded checksum and an end byte. MakeHC, MakeHU and MakeAI build
 * payloads for it, and the four Get…Command methods return fixed frames of the same shape with no
 * payload. The Read… parsers skip the six header bytes of a received frame and turn the payload
 * into comma-separated strings or JSON objects of string values. Multi-byte numbers are big-endian
 * except in ReadBandBodyFat, and many values travel as tenths.
 */
package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon.bluetooth;

import android.content.Context;
import android.provider.Settings;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class Commucation {
	/**
	 * Four-byte payload: a sex flag that is 1 only for exactly "M" (a null Sex throws), the age as
	 * one byte, and the weight in tenths as a big-endian 16-bit number. Example: 72.5 gives 725,
	 * so byte 2 is 725/256 = 2 and byte 3 is 725 % 256 = 213.
	 */
	public static byte[] MakeHC(String Sex, double Weight, int Age) {
		byte[] Command = new byte[4];
		//성별
		if(Sex.equals("M")) {
			Command[0] = 1;
		} else
			Command[0] = 0;
		//나이
		Command[1] = (byte)  Age;
		//체중
		double Tempper = Weight*10;
		Command[2] = (byte) ((int) (Tempper/256));
		Command[3] = (byte) (((int) Tempper) % 256);
		return Command;
	}
	/**
	 * Six-byte payload laid out like MakeHC, followed by PuFat as a big-endian 16-bit number; the
	 * shifts and masks keep only the low 16 bits of each number, and a null Sex yields 0 here
	 * instead of throwing.
	 */
	public static byte[] MakeHU(String Sex, double Weight, int PuFat, int Age) {
		byte[] Command = new byte[6];
		//성별
		if ("M".equals(Sex))
			Command[0] = 1;
		else
			Command[0] = 0;
		//나이
		Command[1] = (byte) Age;
		//체중
		int aNum = (int) (Weight * 10);
		Command[2] = (byte) ((aNum>>8)&0xff);
		Command[3] = (byte) ((aNum) & 0xff);
		//피하지방
		Command[4] = (byte) ((PuFat>>8)&0xff);
		Command[5] = (byte) ((PuFat) & 0xff);
		return Command;
	}
	/**
	 * A null Data is treated as an empty payload, so the frame is always payload length plus 8
	 * bytes; the model byte is 'H' only for the exact name "InBodyH20" and 'W' otherwise, and
	 * ModelName must not be null.
	 */
	public static byte[] fncSendCommand(byte Cmd0, byte Cmd1, byte[] Data, String ModelName) {
		if( Data == null ) Data = new byte[0];
		byte[] Command = new byte[Data.length + 8];
		int Length;
		byte Checksum = 0;
		Command[0] = 2;
		if (ModelName.equals("InBodyH20"))
			Command[1] = 'H';
		else
			Command[1] = 'W';
		// The length counts the two command bytes plus the payload. It is split into two 6-bit
		// groups, low group first, each offset by 0x0A, so only lengths up to 4095 can be
		// represented. With no payload the length is 2, which gives 0x0C and 0x0A.
		Length = Command.length - 6;
		Command[2] = (byte)((Length & 0x3F) + 0x0A);
		Command[3] = (byte)(((Length >> 6) & 0x3F) + 0x0A);
		Command[4] = Cmd0;
		Command[5] = Cmd1;
		for( int i = 0 ; i < Data.length ; i++ )
			Command[i + 6] = Data[i];
		Checksum = 0;
		Command[Command.length - 2] = 0;
		// Sums bytes 1 through the last payload byte in a wrapping signed byte, then keeps 6 bits
		// plus 0x0A, so the checksum, like the length bytes, lies in 0x0A–0x49 and never equals
		// the 0x02 start or 0x03 end byte. Example for command bytes 0x41 0x4B on a 'W' frame with
		// no payload: 0x57+0x0C+0x0A+0x41+0x4B = 249, which is byte -7, and -7 & 0x3F = 0x39, plus
		// 0x0A = 0x43.
		for( int i = 1 ; i < Command.length - 2 ; i++ ) {
			Checksum += Command[i];
		}
		Command[Command.length - 2] = (byte)(((Checksum) & 0x3F) + 0x0A);
		Command[Command.length - 1] = 3;
		return Command;
	}

	/**
	 * Thirteen-byte payload stamped with the phone's local time at the call: year minus 2000,
	 * month 1–12, day, weekday with Sunday as 0, hour, minute and second. Height and weight in
	 * tenths follow as big-endian pairs, then the sex flag and age. Example: height 175.3 gives
	 * 1753, sent as 6 and 217.
	 */
	public static byte[] MakeAI(String Sex, double Weight, double Height, int Age) {
		Calendar cal = Calendar.getInstance();
		int aYear = cal.get(Calendar.YEAR);
		int aMonth = cal.get(Calendar.MONTH) + 1;
		int aDay = cal.get(Calendar.DATE);
		int aHour = cal.get(Calendar.HOUR_OF_DAY);
		int aMinute = cal.get(Calendar.MINUTE);
		int aSecond = cal.get(Calendar.SECOND);
		int aDayOfWeek = cal.get(Calendar.DAY_OF_WEEK)-1;
		byte[] Command = new byte[13];
		//년(-2000)
		Command[0] = (byte) (aYear - 2000);
		//월(1~12)
		Command[1] = (byte) (aMonth); 
		//일
		Command[2] = (byte) (aDay);
		//요일
		Command[3] = (byte) (aDayOfWeek);
		//시
		Command[4] = (byte) (aHour);
		//분
		Command[5] = (byte) (aMinute);
		//초
		Command[6] = (byte) (aSecond);
		//신장값
		double Tempper = Height*10;
		Command[7] = (byte) ((int) (Tempper/256));
		Command[8] = (byte) (((int) Tempper) % 256);
		//체중값
		Tempper = Weight*10;
		Command[9] = (byte) ((int) (Tempper/256));
		Command[10] = (byte) (((int) Tempper) % 256);
		//성별
		if (Sex.equals("M"))
			Command[11] = 1;
		else
			Command[11] = 0;
		//나이
		Command[12] = (byte) Age;

		return Command;
	}

	/**
	 * Reads the secure setting that lists enabled notification listeners and returns true when
	 * that text contains this app's package name; a missing setting gives false.
	 */
	public static boolean hasNotificationAccess(Context context) {
		String enabledListeners = android.provider.Settings.Secure.getString(
				context.getContentResolver(), "enabled_notification_listeners");
		String packageName = context.getPackageName();
		return enabledListeners != null && enabledListeners.contains(packageName);
	}
	/**
	 * Parses a frame whose payload starts at index 6: four tenths values, one percent value, then
	 * 41 more values, each a big-endian 16-bit number, with a comma after each. The frame must
	 * hold at least 98 bytes, because the reads before the try block are not guarded. Example:
	 * bytes 0x02, 0xD5 give 725 and append "72.5,".
	 */
	public static String ReadH20Data(byte[] data) {
		String strTempReturn = "";
		double aTemp = 0.0;
		int aIndex = 6;

		//체중
		aTemp = (0x00 << 16) | (0xff00 & (data[aIndex++] << 8)) | (0xff & data[aIndex++]);
		strTempReturn += aTemp / 10 + ",";

		//골격근량
		aTemp = (0x00 << 16) | (0xff00 & (data[aIndex++] << 8)) | (0xff & data[aIndex++]);
		strTempReturn += aTemp / 10 + ",";

		//체지방량
		aTemp = (0x00 << 16) | (0xff00 & (data[aIndex++] << 8)) | (0xff & data[aIndex++]);
		strTempReturn += aTemp / 10 + ",";

		//BMI
		aTemp = (0x00 << 16) | (0xff00 & (data[aIndex++] << 8)) | (0xff & data[aIndex++]);
		strTempReturn += aTemp / 10 + ",";

		//체지방률 (상위 바이트는 10 단위, 정수로 저장)
		int aHigh = 0xff00 & (data[aIndex++] << 8);
		strTempReturn += ((aHigh > 0 ? aHigh / 256 * 10 : aHigh) + (0xff & data[aIndex++])) + ",";

		//InBody 결과값 저장
		for (int i = 0; i < 41; i++) {
			aTemp = (0x00 << 16) | (0xff00 & (data[aIndex++] << 8)) | (0xff & data[aIndex++]);
			// Entries 16 to 20 are divided by 1000 and entry 3 by 100; aTemp is a double, so every
			// division keeps its fraction.
			if( i == 16 || i == 17 || i == 18 || i == 19 || i == 20 ) {
				strTempReturn += aTemp / 1000 + ",";
			} else if( i == 3 ) {
				strTempReturn += aTemp / 100.0 + ",";
			} else {
				strTempReturn += aTemp / 10 + ",";
			}
		}
		try {
			// The fixed fields end at index 98, where the nine serial characters start; frames of
			// 108 bytes or fewer get "0" instead.
			if (data.length > 108) {
				// 시리얼
				for (int i = 0; i < 9; i++) {
					strTempReturn += (char) (data[98 + i]);
				}
			}
			else {
				strTempReturn += "0";
			}
		}catch (Exception e) {

		}
		return strTempReturn;
	}

	/*
	InBodyWatch
     */
	public static byte[] GetAKCommand() {
		// Each of the four Get…Command frames equals what fncSendCommand builds for a 'W' model
		// with no payload and the command pair in bytes 4 and 5; byte 6 follows the same checksum
		// rule as the worked sum above.
		byte[] Command = {(byte) 0x02, (byte) 0x57, (byte) 0x0C, (byte) 0x0A, (byte) 0x41
				, (byte) 0x4B, (byte) 0x43, (byte) 0x03};
		return Command;
	}
	public static byte[] GetSMCommand() {
		byte[] Command = {(byte) 0x02, (byte) 0x57, (byte) 0x0C, (byte) 0x0A, (byte) 0x53
				, (byte) 0x4D, (byte) 0x17, (byte) 0x03};
		return Command;
	}
	public static byte[] GetSCCommand() {
		byte[] Command = {(byte) 0x02, (byte) 0x57, (byte) 0x0C, (byte) 0x0A, (byte) 0x53
				, (byte) 0x43, (byte) 0x0D, (byte) 0x03};
		return Command;
	}
	public static byte[] GetSXCommand() {
		byte[] Command = {(byte) 0x02, (byte) 0x57, (byte) 0x0C, (byte) 0x0A, (byte) 0x53
				, (byte) 0x58, (byte) 0x22, (byte) 0x03};
		return Command;
	}
	/**
	 * Appends one sleep record to strResult, with ';' between records. A frame of exactly 8 bytes
	 * carries no payload and yields "NoSleepData".
	 */
	public static String ReadSleepData(byte[] data,String strResult) {
		if (data.length == 8) {
			return "NoSleepData";
		}
		else {
			//수면상태 100~103 -> 0~3 변환
			if ((0xff & data[6]) > 99) {
				for (int i = 6; i< data.length - 2;i++) {
					data[i] = (byte) ((data[i] & 0xff) - 100);
				}
			}

			Calendar cal = Calendar.getInstance();
			cal.set(data[11]+2000, data[12],data[13],data[14],data[15]);
			//타이머 -> 주기, 년, 월, 일, 시, 분
			if (!"".equals(strResult))
				strResult =String.format("%s;%04d%02d%02d,%02d%02d",strResult,data[11]+2000,data[12],data[13],data[14],data[15]);
			else
				strResult =String.format("%04d%02d%02d,%02d%02d",data[11]+2000,data[12],data[13],data[14],data[15]);

			// Each of the data[6] segments adds two four-digit pairs built from four bytes, so
			// segment i reads bytes 16+4i to 19+4i.
			for (int i = 0;i<data[6];i++) {
				strResult = String.format("%s,%02d%02d,%02d%02d", strResult, data[16 + 4 * i], data[17 + 4 * i], data[18 + 4 * i], data[19 + 4 * i]);
			}
			// The record ends with the hour and minute taken from bytes 7 and 8.
			cal.set(Calendar.HOUR_OF_DAY,(int)data[7]);
			cal.set(Calendar.MINUTE,(int)data[8]);
			if (((data[7] << 8) | data[8]) < ((data[14] << 8) | data[15])) {
				cal.add(Calendar.HOUR_OF_DAY,24);
			}
			strResult =String.format("%s,%02d%02d",strResult,cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE));
			return strResult;
		}
	}

	/**
	 * Builds a JSON object in which every value is a string: the date and time come from bytes
	 * 6–10; walk and run counts, calories and distances are big-endian 16-bit numbers; walk and
	 * run times are single bytes.
	 */
	public static JSONObject ReadACData(byte[] data) {
		// A zero year byte makes the method write a time into the caller's array: now minus (bytes
		// 25–26 minus 1) × 30 minutes, with the minutes rounded down to 0 or 30. Example: a value
		// of 3 moves back 60 minutes, so 14:45 becomes 13:45, stored as hour 13 and minute 30.
		if (data[6] == 0) {
			Calendar calendar = Calendar.getInstance();
			int interval = ((0 | (0xff00 & (data[25] << 8)) | (0xff & data[26])) - 1);
			calendar.add(Calendar.MINUTE,-1*interval*30);
			data[6] = (byte) (calendar.get(Calendar.YEAR) - 2000);
			data[7] = (byte) (calendar.get(Calendar.MONTH) + 1);
			data[8] = (byte) calendar.get(Calendar.DATE);
			data[9] = (byte) calendar.get(Calendar.HOUR_OF_DAY);
			if (calendar.get(Calendar.MINUTE) < 30)
				data[10] = 0;
			else
				data[10] = 30;
		}
		int aYear = data[6] + 2000;
		int aMonth = data[7];
		int aDate = data[8];
		int aHour = data[9];
		int aMinute = data[10];
		int aWalk = 0x00 | ((0xff00 & (data[11] << 8)) | (0xff & data[12]));
		int aRun = 0x00 | ((0xff00 & (data[13] << 8)) | (0xff & data[14]));
		int aWalkTime = data[15];
		int aRunTime = data[16];
		int aWalkCal = 0x00 | ((0xff00 & (data[17] << 8)) | (0xff & data[18]));
		int aRunCal = 0x00 | ((0xff00 & (data[19] << 8)) | (0xff & data[20]));
		int aWalkDistance = 0x00 | ((0xff00 & (data[21] << 8)) | (0xff & data[22]));
		int aRunDistance = 0x00 | ((0xff00 & (data[23] << 8)) | (0xff & data[24]));
		JSONObject Answer = new JSONObject();

		try {
			Answer.put("Year",String.valueOf(aYear));
			Answer.put("Month",String.format("%02d",aMonth));
			Answer.put("Day",String.format("%02d",aDate));
			Answer.put("Time",String.format("%02d",aHour));
			Answer.put("Minute",String.format("%02d",aMinute));
			Answer.put("Walk",String.valueOf(aWalk));
			Answer.put("Run",String.valueOf(aRun));
			Answer.put("WalkTime",String.valueOf(aWalkTime));
			Answer.put("RunTime",String.valueOf(aRunTime));
			Answer.put("WalkKcal",String.valueOf(aWalkCal));
			Answer.put("RunKcal",String.valueOf(aRunCal));
			Answer.put("WalkDistance",String.valueOf(aWalkDistance));
			Answer.put("RunDistance",String.valueOf(aRunDistance));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return Answer;
	}
	/**
	 * Uses the same keys as ReadACData but reads no minute byte. Walk and run times are 16-bit
	 * here, the following fields shift by one, and Minute is always the string "-1".
	 */
	public static JSONObject ReadAEData(byte[] data) {
		int aYear = data[6] + 2000;
		int aMonth = data[7];
		int aDate = data[8];
		int aHour = data[9];
		int aWalk = 0x00 | ((0xff00 & (data[10] << 8)) | (0xff & data[11]));
		int aRun = 0x00 | ((0xff00 & (data[12] << 8)) | (0xff & data[13]));
		int aWalkTime = 0x00 | ((0xff00 & (data[14] << 8)) | (0xff & data[15]));
		int aRunTime = 0x00 | ((0xff00 & (data[16] << 8)) | (0xff & data[17]));
		int aWalkCal = 0x00 | ((0xff00 & (data[18] << 8)) | (0xff & data[19]));
		int aRunCal = 0x00 | ((0xff00 & (data[20] << 8)) | (0xff & data[21]));
		int aWalkDistance = 0x00 | ((0xff00 & (data[22] << 8)) | (0xff & data[23]));
		int aRunDistance = 0x00 | ((0xff00 & (data[24] << 8)) | (0xff & data[25]));
		JSONObject Answer = new JSONObject();

		try {
			Answer.put("Year",String.valueOf(aYear));
			Answer.put("Month",String.format("%02d",aMonth));
			Answer.put("Day",String.format("%02d",aDate));
			Answer.put("Time",String.format("%02d",aHour));
			Answer.put("Minute",String.format("%02d",-1));
			Answer.put("Walk",String.valueOf(aWalk));
			Answer.put("Run",String.valueOf(aRun));
			Answer.put("WalkTime",String.valueOf(aWalkTime));
			Answer.put("RunTime",String.valueOf(aRunTime));
			Answer.put("WalkKcal",String.valueOf(aWalkCal));
			Answer.put("RunKcal",String.valueOf(aRunCal));
			Answer.put("WalkDistance",String.valueOf(aWalkDistance));
			Answer.put("RunDistance",String.valueOf(aRunDistance));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return Answer;
	}
	/**
	 * Reads five 16-bit values stored low byte first, each in tenths, joined by commas with no
	 * comma after the last. Example: 0xD5 then 0x02 give 725, which is written as "72.5".
	 */
	public static String ReadBandBodyFat(byte[] data) {
		String  strTempReturn = "";
		double  aTemp;
		int aIndex;

		aIndex = 6;
		//체중
		aTemp = 0x00 | ((0xff00 & (data[aIndex + 1] << 8)) | (0xff & data[aIndex + 0]));
		strTempReturn += aTemp / 10 + ",";

		//골격근량
		aTemp = 0x00 | ((0xff00 & (data[aIndex + 3] << 8)) | (0xff & data[aIndex + 2]));
		strTempReturn += aTemp / 10 + ",";

		//체지방량
		aTemp = 0x00 | ((0xff00 & (data[aIndex + 5] << 8)) | (0xff & data[aIndex + 4]));
		strTempReturn += aTemp / 10 + ",";

		//체지방률
		aTemp = 0x00 | ((0xff00 & (data[aIndex + 7] << 8)) | (0xff & data[aIndex + 6]));
		strTempReturn += aTemp / 10 + ",";

		//BMI
		aTemp = 0x00 | ((0xff00 & (data[aIndex + 9] << 8)) | (0xff & data[aIndex + 8]));
		strTempReturn += aTemp / 10;

		return strTempReturn;
	}
}
