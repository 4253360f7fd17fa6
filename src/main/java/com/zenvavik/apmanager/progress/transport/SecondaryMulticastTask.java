package com.zenvavik.apmanager.progress.transport;

public class SecondaryMulticastTask  extends Transmitter{

    private int interval;
    private int timeout;
    private byte[] data;

    public SecondaryMulticastTask(byte[] data) {
        this(data, 60 * 1000);
    }

    public SecondaryMulticastTask(byte[] data, int totalMillisecond) {
        this(data, 25001, 200, totalMillisecond);
    }

    public SecondaryMulticastTask(byte[] data, int port, int interval, int timeout) {
        super(port);

        this.interval = interval;
        this.timeout = timeout;
        this.data = data;
    }

    @Override
    protected void doWork() throws Exception {
        long start = System.currentTimeMillis();
        while (running) {
            if (System.currentTimeMillis() - start > timeout) {
                throw new InterruptedException("stop smartConfig when timeout");
            }

            // A failed send goes to notifyError and looping continues; with the 60000 ms default
            // limit and 200 ms pauses there are at most about 300 sends.
            try {
                send("224.102.102.98", data);
                Thread.sleep(interval);
            } catch (Exception e) {
                notifyError(e);
            }
        }
    }
}
