/*
 * Opens the mono 16-bit microphone at 8000 Hz when built. On each read it returns the loudest
 * absolute sample of the latest block.
 */
package net.midalor.romaticcandle;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import net.midalor.control.SampleSource;

/**
 * The microphone's level: the peak of the latest samples, 0 to 32767.
 */
class MicrophoneSource implements SampleSource {

    private static final int RATE = 8000;

    private final AudioRecord recorder;
    private final short[] buffer;

    MicrophoneSource() {
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        // size is in bytes and each sample takes 2, so the buffer holds size / 2 samples.
        buffer = new short[size / 2];
        // Recording starts here, before any readSample call.
        recorder.startRecording();
    }

    @Override
    public short readSample() {
        int read = recorder.read(buffer, 0, buffer.length);
        int peak = 0;
        // A negative read, which is an error code, skips the loop, so the method returns 0.
        for (int i = 0; i < read; i++) {
            peak = Math.max(peak, Math.abs(buffer[i]));
        }
        // The abs of -32768 is 32768 as an int. The clamp brings it to 32767, so the cast to short
        // keeps it positive.
        return (short) Math.min(peak, Short.MAX_VALUE);
    }
}
