/*
 * A single array field, so one request can ask for several files at once.
 */
package com.BrilaRia.Xmp321play;

/**
 * Body of the cloud request /oss/file/get: the stored files wanted, by id. The reply is a list of
 * file objects (QueryVideoUrlResponse: id, file_url, ...).
 */
public class QueryFileUrlRequest {
    public String[] file_ids;
}
