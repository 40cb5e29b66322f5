/*
 * Copies a raw PCM file into a WAV file. It writes a 44-byte header built from the constructor's
 * sample rate, channel count and sample size, then the PCM bytes unchanged.
 */
package com.jk.translation.excellent.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Wraps raw little-endian PCM in a WAV (RIFF) header.
 */
public class PcmToWavUtil {

    private final int sampleRate;
    private final int channels;
    private final int bitsPerSample;

    public PcmToWavUtil(int sampleRate, int channels, int bitsPerSample) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
    }

    public void pcmToWav(String pcmPath, String wavPath) throws IOException {
        try (FileInputStream in = new FileInputStream(pcmPath); OutputStream out = new FileOutputStream(wavPath)) {
            // The data size is taken from the file size before copying, because the header must be
            // written first.
            long dataLength = in.getChannel().size();
            out.write(header(dataLength));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    private byte[] header(long dataLength) {
        // Bytes per second: for example 16000 Hz × 1 channel × 16 bits / 8 = 32000.
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        byte[] h = new byte[44];
        putText(h, 0, "RIFF");
        // The RIFF size counts everything after its own 8 bytes: the remaining 36 header bytes
        // plus the data.
        putInt(h, 4, (int) (dataLength + 36));
        putText(h, 8, "WAVEfmt ");
        putInt(h, 16, 16);
        // 16 is the size of the fmt chunk, and 1 is the PCM format code.
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        // Block align is the bytes of one frame: 2 for 16-bit mono and 4 for 16-bit stereo.
        putShort(h, 32, channels * bitsPerSample / 8);
        putShort(h, 34, bitsPerSample);
        putText(h, 36, "data");
        putInt(h, 40, (int) dataLength);
        return h;
    }

    private static void putText(byte[] h, int at, String text) {
        for (int i = 0; i < text.length(); i++) {
            h[at + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] h, int at, int value) {
        // Little-endian order: the low 16 bits go first, then the high 16 bits. putShort in turn
        // stores the low byte before the high byte.
        putShort(h, at, value);
        putShort(h, at + 2, value >>> 16);
    }

    private static void putShort(byte[] h, int at, int value) {
        h[at] = (byte) value;
        h[at + 1] = (byte) (value >>> 8);
    }
}
