// Stand-in for the vendor SDK's com.tool.websocket.WebSocket (not available): a thin wrapper over
// an OkHttp web socket, with the two calls the app makes.
package com.tool.websocket;

public class WebSocket {
    public final okhttp3.WebSocket socket;

    public WebSocket(okhttp3.WebSocket socket) {
        this.socket = socket;
    }

    /** Queues a text frame; false when the socket is closed or its queue is full. */
    public boolean sendTextMessage(String text) {
        return socket.send(text);
    }

    public void disconnect() {
        socket.close(1000, null);
    }
}
