/** Stand-in for ZlwAudioRecorder: holds the recorder's states. */
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    private RecordHelper() {
    }

    public enum RecordState {
        IDLE, RECORDING, STOP, FINISH
    }
}
