// Stand-in for the vendor web SDK's ResponseGetRooms bean (not available): reply to a room list query; only its header is read.
package com.Player.web.response;

public class ResponseGetRooms extends ResponseCommon {
}
