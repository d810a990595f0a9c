/*
 * Paged file-query request; is_user, is_url and channel default to 1, uid to empty, and the rest
 * to null or 0.
 */
package com.evnorel.ui.JsonData;

import java.io.Serializable;

public class Ac321QueryFileRequest implements Serializable {
    public int is_user=1;
    public int is_url=1;
    public String  uid="";
    public int channel=1;
    public String start_time;
    public String end_time;
    public int page_size;
    public int page_no;

}
