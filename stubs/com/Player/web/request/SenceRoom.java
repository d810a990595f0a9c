// Stand-in for the vendor web SDK's SenceRoom bean (not available): one room entry of a scene request.
package com.Player.web.request;

import java.io.Serializable;

public class SenceRoom implements Serializable {
    public String room_id;
    public String room_name;
}
