/*
 * Static helpers that convert between ints and dotted IPv4 strings in both byte orders, and that
 * build binary-digit strings, big-endian byte arrays and a character-sum checksum.
 */
package com.zenvavik.apmanager.progress.transport;

/**
 * [命令集]
 */
public class CommandCodec {

    /**
     * 转换2进制字符串
     */
    public static String intToBinaryString(int command){
        return Integer.toBinaryString(command);
    }

    /**
     * long转换为ip（低字节在前）
     */
    public static String longToIp(long longIp) {
        StringBuffer sb = new StringBuffer("");
        sb.append(String.valueOf((longIp & 0x000000FF)));
        sb.append('.');
        sb.append(String.valueOf((longIp & 0x0000FFFF) >> 8));
        sb.append('.');
        sb.append(String.valueOf((longIp & 0x00FFFFFF) >> 16));
        sb.append('.');
        sb.append(String.valueOf((longIp >> 24) & 0xFF));
        return sb.toString();
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isNullOrEmpty(String sequence) {
        return sequence == null || sequence.length() == 0;
    }

    /**
     * 转换byte数组
     */
    public static byte[] intToBytes(int command, int count) {
        // Copies the int's bytes high byte first into the first min(4, count) slots; e.g.
        // 0x01020304 with count 2 gives {1,2}, and with count 6 gives {1,2,3,4,0,0}.
        byte[] bytes = new byte[count];
        for (int i = 0; i < 4 && i < count; i++) {
            int offset = (3 - i) * 8;
            bytes[i] = (byte) ((command >> offset) & 0xff);
        }
        return bytes;
    }

    /**
     * WifiInfo的int转换为ip（低字节在前）
     */
    public static String toIpAddress(int intIp) {
        // Reversing the bytes turns low-byte-first input into the high-byte-first form intToIp
        // expects.
        return intToIp(Integer.reverseBytes(intIp));
    }

    /**
     * int转换为ip（高字节在前）
     */
    public static String intToIp(int intIp) {
        StringBuffer sb = new StringBuffer("");
        sb.append(String.valueOf((intIp>>24)&0xff));
        sb.append('.');
        sb.append(String.valueOf((intIp>>16)&0xff));
        sb.append('.');
        sb.append(String.valueOf((intIp>>8)&0xff));
        sb.append('.');
        sb.append(String.valueOf((intIp&0xff)));
        return sb.toString();
    }

    /**
     * Ip转换2进制字符串
     */
    public static String ipToBinary(String ipAddress){
        String[] ipSlices = ipAddress.split("\\.");
        StringBuilder stringBuilder = new StringBuilder();

        for (int i=0;i<ipSlices.length;i++){
            Integer ipSlice = Integer.parseInt(ipSlices[i]);
            int ipBinary = Integer.parseInt(Integer.toBinaryString(ipSlice));

            stringBuilder.append(String.format("%08d",ipBinary));
        }
        return stringBuilder.toString();
    }

    /**
     * 输入字符串，返回校验和（检验字符串是否正确）
     */
    public static int checksum(String str) {
        int sum = 0;
        int len = str.length();
        // Sums the UTF-16 char values, so "AB" gives 65+66=131 and an empty string gives 0.
        for (int i = 0; i < len; i++) {
            sum += str.charAt(i);
        }
        return sum;
    }

}
