package com.zenvavik.apmanager.progress.transport;

public class ByteArraySender extends Transmitter {

    private int interval;
    private int timeout;
    private byte[] data;

    public ByteArraySender(byte[] data) {
        this(data, 60 * 1000);
    }

    public ByteArraySender(byte[] data, int totalMillisecond) {
        this(data, 25001, 10, totalMillisecond);
    }

    public ByteArraySender(byte[] data, int port, int interval, int timeout) {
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

            // Send failures go to notifyError and the loop goes on; only passing the time limit
            // ends doWork by throwing.
            try {
                send("224.102.102.96", data);
                Thread.sleep(interval);
            } catch (Exception e) {
                notifyError(e);
            }
        }
    }
}
