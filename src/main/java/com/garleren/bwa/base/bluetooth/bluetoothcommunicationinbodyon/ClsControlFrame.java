/*
 * Builds outgoing byte frames and payloads for a Bluetooth measuring device and turns received
 * measurement buffers into comma-separated text. The frame builders share one layout: 0x02 head,
 * 0x03 tail, and a checksum byte before the tail. That checksum is the sum of bytes 1 through
 * length-3, keeping the low 6 bits and adding 0x0A. The parsers decode 16-bit fields at fixed
 * offsets and scale them. Each returns the joined text, plus the separately kept pbf value, in a
 * ClsCommonObject. The class keeps no state, so its methods can be called in any order.
 */
package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon;

import com.garleren.base.util.ClsMath;

import java.util.Calendar;

public class ClsControlFrame {
	public byte[] makeInitFrame(String gender, String age){
		byte[] frame = { 
		       0x02, 0x48, 0x10, 0x0A, 0x48, 0x43, 0x00, 0x23, 0x00, 0x00, 0x00, 0x03
		    };

		// Gender "M" maps to 1; any other value, including null, maps to 0.
		frame[6] = "M".equals(gender) ? (byte)0x01 : 0x00;
		// Whatever ClsMath.convertDouble returns is narrowed to a single byte.
		frame[7] = (byte)ClsMath.convertDouble(age);

		// The checksum slot starts at 0x00 in the template, so the sum covers bytes 1 through 9.
		// Byte overflow while summing does not matter, because only the low 6 bits are kept.
		for (int i = 1; i < (frame.length - 2); i++)
		    frame[frame.length - 2] += frame[i];
		// Masking to 6 bits and adding 0x0A keeps the checksum in the range 0x0A to 0x49.
		frame[frame.length - 2] = (byte)((frame[frame.length - 2] & 0x3F) + 0x0A);


		return frame;
	}

	/**
	 * Wraps a command pair and an optional body as head, two length bytes, main, sub, body,
	 * checksum and tail; a null body is treated as empty.
	 */
	public byte[] makeSendFrame(byte main, byte sub, byte[] body){
		body = body == null ? new byte[] {} : body;

		byte[] frame = new byte[8 + body.length];

		frame[0] = 0x02;  // head 
		frame[1] = 0x48;
		  
		// The length counts main, sub and body. An empty body gives 2, so byte 2 is 0x0C and byte
		// 3 is 0x0A. A 100-byte body gives 102, split into 6-bit groups 38 and 1, sent as 0x30 and
		// 0x0B.
		int bodyLength = frame.length - 6;
		frame[2] = (byte)((bodyLength & 0x3F) + 0x0A);
		frame[3] = (byte)(((bodyLength >> 6) & 0x3F) + 0x0A);
		
		frame[4] = main;
		frame[5] = sub;

		for (int i=0; i < body.length; i++)
			frame[6 + i] = body[i];

		frame[frame.length - 2] = 0;
		for (int i = 1; i < (frame.length - 2); i++)
			frame[frame.length - 2] += frame[i];
		frame[frame.length - 2] = (byte)((frame[frame.length - 2] & 0x3F) + 0x0A);

		frame[frame.length - 1] = 0x03;    // tail
		  
		return frame;
	}

	/**
	 * Uses the same 12-byte template as makeInitFrame. isSend switches byte 5 to 0x52, and bytes
	 * 8–9 carry the weight in tenths, high byte first.
	 */
	public byte[] makeWaitSendFrame(boolean isSend, double weightReceived, String gender, String age){
		byte[] frame = {
				   0x02, 0x48, 0x10, 0x0A, 0x48, 0x43, 0x00, 0x23, 0x00, 0x00, 0x00, 0x03
				};

		if(isSend){
			frame[5] = 0x52;			
		}
		
		// Example: 72.5 becomes 725, sent as 0x02 then 0xD5; digits beyond one decimal are
		// truncated.
		int weightSend = (int)(weightReceived * 10);
		frame[8] = (byte)((weightSend >> 8) & 0x0ff);
		frame[9] = (byte)(weightSend & 0x0ff);
		frame[6] = "M".equals(gender) ? (byte)0x01 : 0x00;
		frame[7] = (byte)ClsMath.convertDouble(age);
		// The checksum is computed last, after weight, gender and age are filled in, so it covers
		// them.
		for (int i = 1; i < (frame.length - 2); i++)
			frame[frame.length - 2] += frame[i];
		frame[frame.length - 2] = (byte)((frame[frame.length - 2] & 0x3F) + 0x0A);	

		return frame;
	}

	/**
	 * Returns a bare payload with no head, length or checksum. It is 11 bytes of current local
	 * date, time, weight and height, or 13 bytes with gender and age appended when pbValid is "y".
	 */
	public byte[] MakeAICommand(String pbValid, double receivedWeight, double receivedHeight, String receivedAge, String receivedGender) {	
	    
	    Calendar calendar = Calendar.getInstance();
	    
	    int year = calendar.get(Calendar.YEAR);
	    // Calendar months start at 0, hence the +1.
	    int month = calendar.get(Calendar.MONTH)+1;
	    int day = calendar.get(Calendar.DAY_OF_MONTH);
	    // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so this yields 0 to 6.
	    int dayofWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
	    int hour = calendar.get(Calendar.HOUR_OF_DAY);
	    int minute = calendar.get(Calendar.MINUTE);
	    int second = calendar.get(Calendar.SECOND);
	    
	    double weight = receivedWeight;
	    double height = receivedHeight;
	    // Weights outside the open range 10–150 and heights outside 50–300 are replaced by 60 and
	    // 175 before encoding.
	    if (!(weight > 10 && weight < 150))
	        weight = 60;
	    
	    if (!(height > 50 && height < 300))
	        height = 175;
	    
	    byte[] bPacketData = null;
	    // Weight and height are sent in tenths, high byte first; 72.5 gives 725, so 725/256 = 2
	    // and 725 % 256 = 213.
	    if (!("y".equals(pbValid)))
	        bPacketData = new byte[]{(byte)(year-2000), (byte)month, (byte)day, (byte)dayofWeek, (byte)hour, (byte)minute, (byte)second, (byte)(((int)(weight * 10))/256), (byte)(((int)(weight * 10)) % 256), (byte)(((int)(height * 10))/256), (byte)(((int)(height * 10)) % 256)};
	    else
	        bPacketData = new byte[]{(byte)(year-2000), (byte)month, (byte)day, (byte)dayofWeek, (byte)hour, (byte)minute, (byte)second, (byte)(((int)(weight * 10))/256), (byte)(((int)(weight * 10)) % 256), (byte)(((int)(height * 10))/256), (byte)(((int)(height * 10)) % 256), 0x00, 0x25};
	    
	    // Overwrites the last two bytes of the 13-byte form with gender (1 for "M") and age.
	    if (("y".equals(pbValid))) {
	        bPacketData[11] = "M".equals(receivedGender) ? (byte)0x01 : (byte)0x00;
	        bPacketData[12] = (byte)(ClsMath.convertDouble(receivedAge));			
	    }

	    return bPacketData;
	}

	/**
	 * Needs a buffer of at least 16 bytes. Returns the user id, the date-time and six numeric
	 * fields as one comma-separated string, with no trailing comma.
	 */
	public ClsCommonObject receivedInBodyDataFrameParsingFromInBodyBand(byte[] buffer, String pstrUserSet_ID, String pstrDateTimes) {
		String strData = pstrUserSet_ID + ",";
		strData += pstrDateTimes + ",";
		
		// Bytes 6–13 hold 16-bit values low byte first, in tenths; e.g. 0x2C, 0x01 gives 300, i.e.
		// 30.0.
		double pbf = (((buffer[6] & 0x00FF) | (((buffer[7] << 8) & 0xFF00) | 0x0000))/10.0);
		strData += pbf + ",";
		// This field is also multiplied by 0.5717 before the tenths scaling; the field after it is
		// always written as 0.
		strData += (((buffer[8] & 0x00FF) | (((buffer[9] << 8) & 0xFF00) | 0x0000)) * 0.5717) / 10.0 + ",";
		strData += 0 + ",";
		strData += (((buffer[10] & 0x00FF) | (((buffer[11] << 8) & 0xFF00) | 0x0000))/10.0) + ",";
		strData += (((buffer[12] & 0x00FF) | (((buffer[13] << 8) & 0xFF00) | 0x0000))/10.0) + ",";
		// Unlike the earlier fields, this one is read with byte 14 as the high byte and byte 15 as
		// the low byte.
		strData += (((buffer[15] & 0x00FF) | (((buffer[14] << 8) & 0xFF00) | 0x0000))/10.0);
		
		ClsCommonObject data = new ClsCommonObject();
		data.setData(strData);
		data.setPbf(pbf);
		return data;
	}

	/**
	 * Fills the first six bytes of the caller's array in place and returns that same array, so it
	 * must hold at least six bytes. Height and weight go in tenths, high byte first.
	 */
	public byte[] makeSendProfileFrame(byte[] frame, String gender, String age, double height, double weight) {	    
	    frame[0] = "M".equals(gender) ? (byte)0x01 : 0x00;
	    frame[1] = (byte)ClsMath.convertDouble(age);
	    // Example: height 175.0 gives 1750, written as 0x06 and 0xD6.
	    frame[2] = (byte)((((int)(height * 10)) >> 8) & 0x0ff);
	    frame[3] = (byte)(((int)(height * 10)) & 0x0ff);
	    frame[4] = (byte)((((int)(weight * 10)) >> 8) & 0x0ff);
	    frame[5] = (byte)(((int)(weight * 10)) & 0x0ff);

	    return frame;
	}
    
	/**
	 * Needs at least 212 bytes. Four high-byte-first tenths fields sit at bytes 6–13 and a BSMI
	 * pair at 14–15, followed by 98 high-byte-first items from byte 16. Each value is followed by
	 * a comma.
	 */
	public ClsCommonObject receivedFrameParsingFromInBodyON2(byte[] buffer) {
		String strData = "";
		double pbf;
		
		strData += (((buffer[7] & 0x00FF) | (((buffer[6] << 8) & 0xFF00) | 0x0000))/10.0) + ",";
		strData += (((buffer[9] & 0x00FF) | (((buffer[8] << 8) & 0xFF00) | 0x0000))/10.0) + ",";
		pbf = (((buffer[11] & 0x00FF) | (((buffer[10] << 8) & 0xFF00) | 0x0000))/10.0);
		strData += pbf + ",";
		strData += (((buffer[13] & 0x00FF) | (((buffer[12] << 8) & 0xFF00) | 0x0000))/10.0) + ",";

		// The mask keeps the shifted high byte non-negative (0x80 gives 0x8000), so temp1 > 0
		// exactly when byte 14 is non-zero.
		int temp1 = (buffer[14] << 8) & 0xFF00;
		int temp2 = 0x0000;
		int BSMI = 0;
		if (temp1 > 0){
		    // With a non-zero high byte the pair is combined as high*10 + low, not as a 16-bit
		    // value; bytes 2 and 5 give 25.
		    temp2 = (temp1 / 256) * 10;
		    BSMI = temp2 + (buffer[15] & 0x00FF);
		}
		else
		    BSMI = (buffer[15] & 0x00FF) | temp1;

		strData += BSMI + ",";    
		for(int i = 0; i < 98; i++) {
		    int highByte = (buffer[16+(2*i)] << 8) & 0xFF00;
		    // Item i sits at bytes 16+2i and 17+2i. Items 16–21 are divided by 1000; item 3, items
		    // 57–61 and items 78–80 by 100. Items 47–56 and item 77 use integer division by 10, so
		    // 1234 gives 123 with no decimals. Every other item is divided by 10.0.
		    int nvalue = (buffer[17+(2*i)] & 0x00FF)|highByte;
		    /*
		     Big-endian 16-bit items, scaled by index range
		     */
		    if(i>=16&&i<=21)
		    	strData += nvalue/1000.0 + ",";
		    else if(i==3 || i>=57 && i<=61)	    
		    	strData += nvalue/100.0 + ",";
		    else if(i>=47 && i<=56)
		    	strData += nvalue/10 + ",";
		    else if(i>=68 && i<=70)
		    	strData += nvalue/10.0 + ",";
		    else if(i>=71 && i<=73)
		    	strData += nvalue/10.0 + ",";
		    else if(i>=74 && i<=76)
		    	strData += nvalue/10.0 + ",";
		    else if(i == 77)
		    	strData += nvalue/10 + ",";
		    else if(i>=78 && i<=80)
		    	strData += nvalue/100.0 + ",";
		    else if(i == 81)
		    	strData += nvalue/10.0 + ",";
		    else if(i>=82 && i<=87)
		    	strData += nvalue/10.0 + ",";
		    else if(i>=88 && i<=92)
		    	strData += nvalue/10.0 + ",";
		    else if(i>=93 && i<=95)
		    	strData += nvalue/10.0 + ",";
		    else if(i == 96)
		    	strData += nvalue/10.0 + ",";
		    else if(i == 97)
	    	  strData += nvalue/10.0 + ",";
		    else
		    	strData += nvalue/10.0 + ",";
		}
		
		ClsCommonObject data = new ClsCommonObject();
		data.setData(strData);
		data.setPbf(pbf);
		return data;
	}

	/**
	 * Follows the same layout as receivedFrameParsingFromInBodyON2 up to byte 15, but only 59
	 * items follow, so the buffer needs at least 134 bytes.
	 */
	public ClsCommonObject receivedFrameParsingFromInBodyON(byte[] buffer) {		
		String strData = "";
		double pbf;
		
		strData += (((buffer[7] & 0x00FF) | (((buffer[6] << 8) & 0xFF00) | 0x0000))/10.0) + ",";
		strData += (((buffer[9] & 0x00FF) | (((buffer[8] << 8) & 0xFF00) | 0x0000))/10.0) + ",";
		pbf = (((buffer[11] & 0x00FF) | (((buffer[10] << 8) & 0xFF00) | 0x0000))/10.0);
		strData += pbf + ",";
		strData += (((buffer[13] & 0x00FF) | (((buffer[12] << 8) & 0xFF00) | 0x0000))/10.0) + ",";

		int temp1 = (buffer[14] << 8) & 0xFF00;
		int temp2 = 0x0000;
		int BSMI = 0;
		if (temp1 > 0){
		    temp2 = (temp1 / 256) * 10;
		    BSMI = temp2 + (buffer[15] & 0x00FF);
		}
		else
		    BSMI = (buffer[15] & 0x00FF) | temp1;

		strData += BSMI + ",";    
		for(int i = 0; i < 59; i++) {
		    int highByte = (buffer[16+(2*i)] << 8) & 0xFF00;
		    // Items 16–20 are divided by 1000, and item 3 and items 51–55 by 100. Items 41–50 use
		    // integer division by 10, dropping the remainder. The rest are divided by 10.0.
		    int nvalue = (buffer[17+(2*i)] & 0x00FF)|highByte;
		    /*
		     Big-endian 16-bit items, scaled by index range
		     */
		    if(i == 16 || i == 17 || i == 18 || i == 19 || i == 20){		
		    	strData += nvalue/1000.0 + ",";
		    }
		    else if(i==3 || i>=51 && i<=55){
		    	strData += nvalue/100.0 + ",";
		    }
		    else if(i>=41 && i<=50){
		    	strData += nvalue/10 + ",";
		    }
		    else{
		    	strData += nvalue/10.0 + ",";
		    }
		}

		ClsCommonObject data = new ClsCommonObject();
		data.setData(strData);
		data.setPbf(pbf);
		return data;
	}
}
