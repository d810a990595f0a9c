// Stand-in for the vendor web SDK's ResponseAddNodeBody bean (not available): body of an add-node reply.
package com.Player.web.response;

import java.io.Serializable;

public class ResponseAddNodeBody implements Serializable {
    public String node_id;
}
