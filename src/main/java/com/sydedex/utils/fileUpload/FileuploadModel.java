package com.sydedex.utils.fileUpload;

/**
 * A file being copied or sent; the listeners are only handed it.
 */
public class FileuploadModel {
}
