/*
 * Subclasses implement doWork and call send; start runs doWork on a new thread, and transmit wraps
 * it with the start, timeout or error, and stop events. The first send starts a receiver thread
 * that reads replies from the same queue until running turns false. Events are packed as
 * CallbackMessage objects and posted to a main-thread Handler, which unpacks them and calls the
 * matching listener method. running is shared by the worker, the receiver and stop, so it is
 * volatile.
 */
package com.zenvavik.apmanager.progress.transport;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.net.InetAddress;
import java.net.SocketTimeoutException;

/**
 * Runs a subclass's doWork on its own thread, sending UDP datagrams through one CommandQueue
 * socket; replies to that socket are read on a second thread from the first send on. Every event
 * reaches the callback on the main thread. doWork ending with an InterruptedException (timeout, or
 * stop noticed inside the loop) is reported as onTimeout.
 * <p>
 * The system property apmanager.probe ("host:port") sends every datagram to that address instead,
 * with the four bytes of the address it was meant for in front: what a probe reads in the air is
 * the group a packet goes to and the packet. Unset, the addresses and port of the code stand.
 */
public abstract class Transmitter {

    public static final String PROBE_PROPERTY = "apmanager.probe";

    /**
     * Message codes for the main-thread handler; each selects one TransmitCallback method.
     */
    private static final int MSG_START = 1;
    private static final int MSG_SEND = 2;
    private static final int MSG_TRANSMIT = 3;
    private static final int MSG_RESPONSE = 4;
    private static final int MSG_ERROR = 5;
    private static final int MSG_TIMEOUT = 6;
    private static final int MSG_STOP = 7;

    /**
     * Set by start and cleared by stop or when doWork ends; subclass loops and the receiver both
     * watch it.
     */
    protected volatile boolean running;

    /**
     * Read once per instance at construction, so changing the property later affects only new
     * transmitters.
     */
    private final String probe = System.getProperty(PROBE_PROPERTY);
    private final CommandQueue queue;
    private TransmitCallback callback;
    private Thread receiver;
    /**
     * Bound to the main looper, so listener methods always run on the main thread whichever thread
     * posted them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The listener comes from the message, not the field, so each event goes to the
            // callback that was set when it was posted.
            CallbackMessage message = (CallbackMessage) msg.obj;
            TransmitCallback listener = message.getListener();
            Bundle bundle = message.getBundle();
            switch (msg.what) {
                case MSG_START:
                    listener.onStart();
                    break;
                case MSG_SEND:
                    listener.onSend(bundle.getString("address"), bundle.getByteArray("data"));
                    break;
                case MSG_TRANSMIT:
                    listener.onTransmit(bundle.getString("address"), bundle.getByteArray("data"));
                    break;
                case MSG_RESPONSE:
                    listener.onResponse(bundle.getString("address"), bundle.getByteArray("data"));
                    break;
                case MSG_ERROR:
                    listener.onError(message.getException());
                    break;
                case MSG_TIMEOUT:
                    listener.onTimeout();
                    break;
                case MSG_STOP:
                    listener.onStop();
                    break;
            }
            return true;
        }
    });

    public Transmitter(int port) {
        queue = new CommandQueue(probe == null ? port : Integer.parseInt(probe.substring(probe.indexOf(':') + 1)));
    }

    public void setCallback(TransmitCallback callback) {
        this.callback = callback;
    }

    /**
     * Each call starts a new worker thread; running is set before that thread exists, so a
     * subclass loop sees it true from its first check.
     */
    public void start() {
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                transmit();
            }
        }).start();
    }

    /**
     * Only asks the loop to end; the events that follow still arrive.
     */
    public void stop() {
        running = false;
    }

    protected abstract void doWork() throws Exception;

    /**
     * Start is posted before doWork, and stop after cleanup, so onStop always follows onStart and
     * any timeout or error.
     */
    private void transmit() {
        post(MSG_START, new CallbackMessage(callback));
        try {
            doWork();
        } catch (InterruptedException e) {
            post(MSG_TIMEOUT, new CallbackMessage(callback));
        } catch (Exception e) {
            notifyError(e);
        }
        // running turns false before the queue closes, so the receiver treats the resulting
        // receive failure as the end of the run rather than an error.
        running = false;
        queue.close();
        post(MSG_STOP, new CallbackMessage(callback));
    }

    /**
     * The same CallbackMessage serves onSend and onTransmit; a failure in queue.send skips
     * onTransmit and reaches transmit's catch.
     */
    protected void send(String address, byte[] data) throws Exception {
        CallbackMessage message = message(address, data);
        post(MSG_SEND, message);
        if (probe == null) {
            queue.send(address, data);
        } else {
            byte[] packet = new byte[data.length + 4];
            System.arraycopy(InetAddress.getByName(address).getAddress(), 0, packet, 0, 4);
            System.arraycopy(data, 0, packet, 4, data.length);
            queue.send(probe.substring(0, probe.indexOf(':')), packet);
        }
        post(MSG_TRANSMIT, message);
        // The first send has made the socket, with a free local port, so replies come to it.
        if (receiver == null) {
            receiver = new Thread(new Runnable() {
                @Override
                public void run() {
                    receive();
                }
            });
            receiver.start();
        }
    }

    /**
     * Runs until running is false; each pass blocks in queue.receive until a datagram arrives, the
     * read times out, or the queue is closed.
     */
    private void receive() {
        while (running) {
            // A new array for each read, because the array is handed to the main thread inside the
            // posted message.
            byte[] buf = new byte[64];
            try {
                String address = queue.receive(buf);
                post(MSG_RESPONSE, message(address, buf));
            } catch (SocketTimeoutException e) {
                // no reply within 2 s; keep listening while running
            } catch (Exception e) {
                if (running) {
                    notifyError(e);
                }
            }
        }
    }

    /**
     * Protected so subclasses can report their own failures through the same onError path.
     */
    protected void notifyError(Exception e) {
        post(MSG_ERROR, new CallbackMessage(callback, e));
    }

    private CallbackMessage message(String address, byte[] data) {
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putByteArray("data", data);
        return new CallbackMessage(callback, bundle);
    }

    /**
     * With no callback set, nothing is posted, and work and sending still go on unreported.
     */
    private void post(int what, CallbackMessage message) {
        if (callback != null) {
            handler.obtainMessage(what, message).sendToTarget();
        }
    }
}
