package com.qualevik.sdk.authenticator.time;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class SntpClient {

    private long ntpTime;
    private long ntpTimeReference;
    private long roundTripTime;

    /**
     * Reads an unsigned 32 bit big endian number from the given offset in the buffer.
     */
    private long readUint32(byte[] buffer, int index) {

        // Assembles a big-endian unsigned value from four signed bytes. Bytes 0x80 0x00 0x00 0x01
        // give 2147483648 + 1 = 2147483649.
        int b0 = buffer[index];
        int b1 = buffer[index+1];
        int b2 = buffer[index+2];
        int b3 = buffer[index+3];

        // Each signed byte is converted to its unsigned value before shifting
        final long i0;
        if((b0 & 0x80) == 0x80){
            i0 = ((long) (b0 & 0x7F) + 128) << 24;
        }else{
            i0 = ((long)b0) << 24;
        }

        final long i1;
        if((b1 & 0x80) == 0x80){
            i1 = ((long) (b1 & 0x7F) + 128) << 16;
        }else{
            i1 = ((long)b1) << 16;
        }

        final long i2;
        if((b2 & 0x80) == 0x80){
            i2 = ((long) (b2 & 0x7F) + 128) << 8;
        }else{
            i2 = ((long)b2) << 8;
        }

        final long i3;
        if((b3 & 0x80) == 0x80){
            i3 = (long) (b3 & 0x7F) + 128;
        }else{
            i3 = b3;
        }

        return i0 + i1 + i2 + i3;
    }

    /**
     * Reads the NTP time stamp from the given offset in the buffer.
     */
    private long readTimestampMillis(byte[] buffer, int offset) {
        long seconds = readUint32(buffer, offset);
        long fraction = readUint32(buffer, offset + 4);
        // The fraction counts units of 1/2^32 seconds, so 0x80000000 gives 500 ms.
        long millis = (fraction * 1000) / 0x100000000L;
        // 2208988800 seconds between 1900 and 1970
        return ((seconds - 2208988800L) * 1000) + millis;
    }

    public long getNtpTime() {
        return ntpTime;
    }

    public long getNtpTimeReference() {
        return ntpTimeReference;
    }

    public long getRoundTripTime() {
        return roundTripTime;
    }

    /**
     * Sends an SNTP request to the given host and processes the response.
     *
     * @param host host name of the server.
     * @param timeout network timeout in milliseconds.
     */
    public boolean requestTime(String host, int timeout) {
        DatagramSocket socket = null;
        try {
            // The socket is closed in finally on every path.
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            InetAddress address = InetAddress.getByName(host);
            // The same 48-byte buffer receives the response, overwriting the request.
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);

            // set mode = 3 (client), version = 3
            buffer[0] = 27;

            // The local wall-clock time is sent as the transmit timestamp at offset 40, and the
            // server echoes it back as the originate timestamp at offset 24.
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, 40, requestTime);

            socket.send(request);

            // read the response
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // Derived from monotonic ticks, so a clock change during the request does not skew it.
            long responseTime = requestTime + (responseTicks - requestTicks);

            // extract the results
            long originateTime = readTimestampMillis(buffer, 24);
            long receiveTime = readTimestampMillis(buffer, 32);
            long transmitTime = readTimestampMillis(buffer, 40);

            // With originate 1000, receive 1600, transmit 1610 and response 1020, the offset is
            // (600 + 590) / 2 = 595. The round trip is (1020 - 1000) - (1610 - 1600) = 10.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;

            ntpTime = responseTime + clockOffset;
            // Stored in elapsedRealtime ticks so callers can work out the age of the result.
            ntpTimeReference = responseTicks;
            roundTripTime = (responseTicks - requestTicks) - (transmitTime - receiveTime);

        } catch (Exception ex) {
            return false;
        } finally {
            if (socket != null) socket.close();
        }

        return true;
    }

    /**
     * Writes the given time in milliseconds as an NTP time stamp at the given offset in the buffer.
     */
    private void writeTimestamp(byte[] buffer, int offset, long time) {
        // For 1500 ms, seconds is 1 and the fraction is 500 * 2^32 / 1000 = 0x80000000. Each cast
        // to byte keeps only the low 8 bits of the shifted value.
        long seconds = time / 1000L;
        long ntpSeconds = seconds + 2208988800L;

        buffer[offset++] = (byte) (ntpSeconds >> 24);
        buffer[offset++] = (byte) (ntpSeconds >> 16);
        buffer[offset++] = (byte) (ntpSeconds >> 8);
        buffer[offset++] = (byte) (ntpSeconds >> 0);

        long fraction = (time - seconds * 1000L) * 4294967296L / 1000L;

        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        // the lowest byte is filled with random data
        buffer[offset] = (byte) (Math.random() * 255.0);
    }

}
