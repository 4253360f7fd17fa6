/*
 * Wraps one UDP socket used both to receive datagrams on the configured port and to send datagrams
 * to that port on a named host. The socket is created lazily by whichever of receive or send runs
 * first, and that call's setup is kept for later calls.
 */
package com.zenvavik.apmanager.progress.transport;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class CommandQueue {
    private static final String TAG = CommandQueue.class.getSimpleName();
    private DatagramSocket socket;
    private int port;

    public CommandQueue(int port) {
        this.port = port;
    }

    /**
     * Blocks until a datagram arrives, copies it into buf (cut off at buf.length) and returns the
     * sender's address as text.
     */
    public String receive(byte[] buf) throws Exception {
        if (socket == null) {
            socket = new DatagramSocket(port);
        }
        DatagramPacket dp = new DatagramPacket(buf, buf.length);
        //block
        socket.receive(dp);

        return dp.getAddress().getHostAddress();
    }

    public void close() {
        if (socket != null) {
            socket.close();
        }
    }

    public void send(String address, byte[] buf) throws Exception {
        if (socket == null) {
            socket = new DatagramSocket();
            socket.setSoTimeout(2000);
        }

        InetAddress toAddress = InetAddress.getByName(address);
        DatagramPacket dp = new DatagramPacket(buf, buf.length, toAddress, port);

        Log.d(TAG, "start send:" + address);
        socket.send(dp);
        Log.d(TAG, "end send:" + address);
    }
}
