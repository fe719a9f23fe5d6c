package com.lt.plugin.audiorecorder.params;

/**
 * upload arguments, mapped from JSON by field name.
 */
public class UploadParams {
    /** The http or https address the file is posted to. */
    public String url;
    /** The form part name of the file. */
    public String name;
}
