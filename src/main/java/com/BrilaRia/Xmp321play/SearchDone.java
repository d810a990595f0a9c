/*
 * Wraps the per-device result list in one object; the constructor stores the list as given,
 * without copying it.
 */
package com.BrilaRia.Xmp321play;

import java.util.List;

/**
 * End of a recording search over one or several devices: one result per device, in the order
 * the devices were given.
 */
public class SearchDone {
    public List<Ac321VideoListResult> results;

    public SearchDone(List<Ac321VideoListResult> results) {
        this.results = results;
    }
}
