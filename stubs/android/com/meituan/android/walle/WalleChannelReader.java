/*
 * Stand-in for com.meituan.android.walle.WalleChannelReader (Walle channel library, not served here).
 * Written from this app's calls only: getChannelInfo reads the channel stored in the installed
 * package (a JSON object in the APK signing block, under id 0x71777777, its "channel" key the
 * channel and the other keys the extra info); null when the package has none.
 */
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";
    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private WalleChannelReader() {
    }

    public static ChannelInfo getChannelInfo(Context context) {
        String apk = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
        if (apk == null || !new File(apk).isFile()) {
            return null;
        }
        try {
            String json = readChannelBlock(new File(apk));
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> extra = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!CHANNEL_KEY.equals(key)) {
                    extra.put(key, object.optString(key));
                }
            }
            String channel = object.optString(CHANNEL_KEY, null);
            return channel == null ? null : new ChannelInfo(channel, extra);
        } catch (Exception e) {
            return null;
        }
    }

    /** The value stored under CHANNEL_BLOCK_ID in the APK signing block, or null. */
    private static String readChannelBlock(File apk) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // End of central directory: 22 bytes plus a comment of up to 65535 bytes.
            int tail = (int) Math.min(length, 22 + 0xffff);
            ByteBuffer end = ByteBuffer.allocate(tail).order(ByteOrder.LITTLE_ENDIAN);
            file.seek(length - tail);
            file.readFully(end.array());
            int eocd = -1;
            for (int i = tail - 22; i >= 0; i--) {
                if (end.getInt(i) == 0x06054b50) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            long centralDir = end.getInt(eocd + 16) & 0xffffffffL;
            if (centralDir < 32) {
                return null;
            }
            ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
            file.seek(centralDir - 24);
            file.readFully(footer.array());
            if (footer.getLong(8) != SIG_BLOCK_MAGIC_LO || footer.getLong(16) != SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockSize = footer.getLong(0);
            long blockStart = centralDir - blockSize - 8;
            if (blockSize < 32 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
                return null;
            }
            ByteBuffer block = ByteBuffer.allocate((int) (blockSize - 24)).order(ByteOrder.LITTLE_ENDIAN);
            file.seek(blockStart + 8);
            file.readFully(block.array());
            // id/value pairs: uint64 length (of id + value), uint32 id, value
            while (block.remaining() >= 12) {
                long pairLength = block.getLong();
                if (pairLength < 4 || pairLength > block.remaining()) {
                    return null;
                }
                int id = block.getInt();
                int valueLength = (int) pairLength - 4;
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    block.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                block.position(block.position() + valueLength);
            }
            return null;
        }
    }
}
