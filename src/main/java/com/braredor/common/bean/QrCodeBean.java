package com.braredor.common.bean;

import java.io.Serializable;

/**
 * A scanned code: the saved crop of the code, its text, the scan time and the code format.
 */
public class QrCodeBean implements Serializable {
    private String path;
    private String name;
    private long time;
    private String type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
