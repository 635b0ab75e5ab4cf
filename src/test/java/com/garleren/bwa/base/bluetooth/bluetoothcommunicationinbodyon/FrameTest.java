package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon.bluetooth.Commucation;

import org.junit.Test;

import java.util.Arrays;

/** The scale's frames: what the host sends (Commucation) and how it reads results (ClsControlFrame). */
public class FrameTest {

    @Test
    public void commandFramesCarryModelLengthAndChecksumIn6BitGroups() {
        // the app's fixed AK frame is what the builder makes of an empty AK
        assertArrayEquals(Commucation.GetAKCommand(), Commucation.fncSendCommand((byte) 'A', (byte) 'K', null, "InBodyon"));

        byte[] body = new byte[70];
        body[0] = 0x7F;
        // 0x90 is -112 as a signed byte; the checksum in the comment below adds it that way.
        body[1] = (byte) 0x90;
        byte[] frame = Commucation.fncSendCommand((byte) 'H', (byte) 'O', body, "InBodyH20");
        // 70 body bytes, plus six header bytes in front and two bytes behind.
        assertEquals(78, frame.length);
        // model 'H'; length 72 = 1 * 64 + 8; checksum: 'H' + 0x12 + 0x0B + 'H' + 'O' + 127 - 112 = 267, low 6 bits 11
        assertArrayEquals(new byte[] {2, 'H', 0x12, 0x0B, 'H', 'O', 0x7F}, Arrays.copyOf(frame, 7));
        // The byte after the body, then 3 (ASCII ETX) to close, just as 2 (ASCII STX) opens.
        assertArrayEquals(new byte[] {0x15, 3}, Arrays.copyOfRange(frame, 76, 78));
    }

    @Test
    public void resultFramesScaleEachItemByItsPositionPerModel() {
        // ON: item 16 thousandths, 3 and 51 hundredths, 41 whole tenths; level 0x02 0x05 is read as 25
        ClsCommonObject on = new ClsControlFrame().receivedFrameParsingFromInBodyON(
                result(59, 0x0205, 0, 123, 3, 1234, 16, 386, 21, 386, 41, 25, 51, 1505, 58, 955));
        String[] v = on.getData().split(",");
        assertEquals(27.5, on.getPbf(), 0);
        assertEquals("165.0|58.4|27.5|22.1|25", String.join("|", Arrays.copyOf(v, 5)));
        // Item 41's raw 25 gives 2: whole tenths drop the remainder.
        assertEquals("12.3|12.34|0.386|38.6|2|15.05|95.5", items(v, 0, 3, 16, 21, 41, 51, 58));

        // ON2: item 21 thousandths as well, 47 and 77 whole tenths, 57 and 78 hundredths; a plain level
        String[] v2 = new ClsControlFrame().receivedFrameParsingFromInBodyON2(
                result(98, 6, 21, 386, 47, 25, 57, 1505, 77, 12905, 78, 87, 97, 11)).getData().split(",");
        // Five head values and then one value for each of the 98 items.
        assertEquals(103, v2.length);
        // ON2 keeps the level as sent; item 77's raw 12905 gives 1290 in whole tenths.
        assertEquals("6|0.386|2|15.05|1290|0.87|1.1", v2[4] + "|" + items(v2, 21, 47, 57, 77, 78, 97));
    }

    /** An HR frame: height 165, weight 58.4, pbf 27.5, smm 22.1, the level bytes, then item/raw pairs. */
    private static byte[] result(int items, int level, int... pairs) {
        // 16 bytes before the first item, two bytes per item, two trailing bytes.
        byte[] frame = new byte[16 + 2 * items + 2];
        int[] head = {1650, 584, 275, 221, level};
        for (int i = 0; i < head.length; i++) {
            // Each head value is written high byte first, from byte 6 on.
            frame[6 + 2 * i] = (byte) (head[i] >> 8);
            frame[7 + 2 * i] = (byte) head[i];
        }
        for (int i = 0; i < pairs.length; i += 2) {
            // Item n sits at byte 16 + 2n.
            frame[16 + 2 * pairs[i]] = (byte) (pairs[i + 1] >> 8);
            frame[17 + 2 * pairs[i]] = (byte) pairs[i + 1];
        }
        return frame;
    }

    private static String items(String[] values, int... items) {
        StringBuilder out = new StringBuilder();
        for (int item : items) {
            // Items start after the five head values, at index 5.
            out.append(out.length() == 0 ? "" : "|").append(values[5 + item]);
        }
        return out.toString();
    }
}
