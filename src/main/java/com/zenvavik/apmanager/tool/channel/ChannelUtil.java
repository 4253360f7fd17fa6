/*
 * Converts between Wi-Fi channel numbers and centre frequencies in MHz through one fixed table of
 * 2.4 GHz channels 1 to 14 and 5 GHz channels 149 to 165.
 */
package com.zenvavik.apmanager.tool.channel;

import android.util.SparseIntArray;

public class ChannelUtil {

    private static final SparseIntArray channelMap;
    static {
        channelMap = new SparseIntArray();
        channelMap.put(1, 2412);
        channelMap.put(2, 2417);
        channelMap.put(3, 2422);
        channelMap.put(4, 2427);
        channelMap.put(5, 2432);
        channelMap.put(6, 2437);
        channelMap.put(7, 2442);
        channelMap.put(8, 2447);
        channelMap.put(9, 2452);
        channelMap.put(10, 2457);
        channelMap.put(11, 2462);
        channelMap.put(12, 2467);
        channelMap.put(13, 2472);
        channelMap.put(14, 2484);
        channelMap.put(149, 5745);
        channelMap.put(153, 5765);
        channelMap.put(157, 5785);
        channelMap.put(161, 5805);
        channelMap.put(165, 5825);
    }

    public static int getChannel(int frequency) {
        // Searches by value: 2437 is found at index 5 and yields channel 6, while a frequency not
        // in the table gives -1.
        int index = channelMap.indexOfValue(frequency);
        return index >= 0 && index < channelMap.size()
                ? channelMap.keyAt(channelMap.indexOfValue(frequency)) : -1;
    }

    public static int getFrequency(int channel) {
        // An unknown channel returns 0, the SparseIntArray default.
        return channelMap.get(channel);
    }
}
