/*
 * Immutable record of four strings fixed in the constructor; because every field is a String, Java
 * serialization can write the whole object.
 */
package com.fenvorix.model;

import java.io.Serializable;

/**
 * One attachment: its file name, local path, extension and URL.
 */
public class DownloadFileModel implements Serializable {
    private final String fileName;
    private final String filePath;
    private final String extension;
    private final String url;

    public DownloadFileModel(String fileName, String filePath, String extension, String url) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.extension = extension;
        this.url = url;
    }
}
