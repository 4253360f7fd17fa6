/*
 * Sends an empty datagram to each address in a list in turn, round after round, pausing between
 * sends until the inherited running flag clears or the time limit passes. Addresses are turned
 * from ints into dotted strings once, at construction.
 */
package com.zenvavik.apmanager.progress.transport;

import java.util.ArrayList;
import java.util.List;

public class IntListSender extends Transmitter {

    private int interval;
    private int timeout;
    private List<String> ips;

    public IntListSender(List<Integer> address) {
        this(address, 60 * 1000);
    }

    public IntListSender(List<Integer> address, int totalMillisecond) {
        this(address, 25001, 10, totalMillisecond);
    }

    public IntListSender(List<Integer> address, int port, int interval, int timeout) {
        super(port);

        this.interval = interval;
        this.timeout = timeout;

        ips = new ArrayList<>();
        // intToIp reads the high byte first, so 0xC0A80001 becomes 192.168.0.1.
        for (int i = 0; i < address.size(); i++) {
            ips.add(CommandCodec.intToIp(address.get(i)));
        }
    }

    @Override
    protected void doWork() throws Exception {
        byte[] buffer = new byte[0];//无意义，所以是0

        long start = System.currentTimeMillis();
        while (running) {
            // Stop and timeout are checked before every address, so either ends doWork mid-round
            // by throwing; e.g. three addresses with 10 ms pauses take at least 30 ms per round.
            for (int i = 0; i < ips.size(); i++) {
                if (!running) {
                    throw new InterruptedException("stop smartConfig when exit");
                }

                if (System.currentTimeMillis() - start > timeout) {
                    throw new InterruptedException("stop smartConfig when timeout");
                }

                try {
                    send(ips.get(i), buffer);
                    Thread.sleep(interval);
                } catch (Exception e) {
                    notifyError(e);
                }
            }
        }
    }
}
