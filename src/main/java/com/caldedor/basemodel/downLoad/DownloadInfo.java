package com.caldedor.basemodel.downLoad;

/**
 * State of one download: bytes written (progress) of total, and the file's name in
 * AppConstant.apkPath. progress == total once the file is complete.
 */
public class DownloadInfo {
    private final String url;
    private final String fileName;
    /**
     * Both are longs, so files over 2 GB fit. total is -1 while the length is unknown, until the
     * final report.
     */
    private long total;
    private long progress;

    public DownloadInfo(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
