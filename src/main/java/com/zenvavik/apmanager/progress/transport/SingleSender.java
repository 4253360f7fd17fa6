/*
 * Repeats one command byte to one address through Transmitter, stopping early when the run is
 * stopped.
 */
package com.zenvavik.apmanager.progress.transport;

/**
 * Sends a one-byte command to one address a given number of times, 100 ms apart, then ends.
 */
public class SingleSender extends Transmitter {

    private String target;
    /**
     * Defaults to one send; zero or less sends nothing, and the run still reports start and stop.
     */
    private int count = 1;
    private byte command;

    public SingleSender() {
        // Port 25001 is used unless the probe property sets another.
        super(25001);
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCommand(byte command) {
        this.command = command;
    }

    @Override
    protected void doWork() throws Exception {
        // running is checked before each send, so stop() ends the loop before the next send; a
        // stop during the sleep lets that sleep finish first.
        for (int i = 0; i < count && running; i++) {
            send(target, new byte[]{command});
            Thread.sleep(100);
        }
    }
}
