/*
 * Process-wide holder of the device tree and the player's node list. Both live in static fields,
 * so every screen reads the same lists through this instance. setAllNodes replaces the tree and
 * recomputes each node's route. The other methods only walk allNodes, to find a device's channels,
 * decide what a row plays, or flatten the device list with expanded devices opened in place.
 */
package com.evnorel.ui;

import android.app.Application;
import android.text.TextUtils;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.Player.web.response.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.common.CrashHandler;
import database.AppDatabase;
import device.DeviceClient;
import utils.ServerAddress;

/**
 * The application. At start it only does local work: the crash handler, the server address
 * settings and the local preset store. The SDK, the device client and the device database are
 * started by the launcher once the user has accepted the privacy policy
 * (Ac321LaunchActivity.initSdk).
 *
 * It holds the device tree of the account (allNodes: devices, node type 1, each followed by its
 * channels, node type 2) and the nodes the player works on (playNodes: the same list, or the nodes
 * of a direct AP connection).
 */
public class Ac321MyApplication extends Application {

    /**
     * Set by Ac321LaunchActivity.initSdk; null until the privacy policy is accepted.
     */
    public static DeviceClient deviceClient;

    public static List<Ac321PlayNode> allNodes = new ArrayList<>();

    public static List<Ac321PlayNode> playNodes = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler.getInstance().init(this);
        ServerAddress.load(this);
        AppDatabase.init(this);
    }

    public DeviceClient getDeviceClient() {
        return deviceClient;
    }

    /**
     * The logged-in user saved by the SDK, or null.
     */
    public UserInfo getCurrentUser() {
        return UserInfo.getUserInfo(this);
    }

    public List<Ac321PlayNode> getAllNodes() {
        return allNodes;
    }

    /**
     * Replaces the account's device tree; the player then works on the same nodes.
     */
    public void setAllNodes(List<Ac321PlayNode> nodes) {
        // A null list becomes an empty one, so readers never see null. playNodes then refers to
        // the very same list object, not a copy.
        allNodes = nodes != null ? nodes : new ArrayList<>();
        playNodes = allNodes;
        // A node's route names the album folder of its snapshots and recordings
        // (PlayerView.snapshotDir): the names from its top-level device down to it, joined by "###".
        for (Ac321PlayNode node : allNodes) {
            // Example: a device "Home" with id "5" and a channel "Cam1" whose parent id is "5" get
            // the routes "Home" and "Home###Cam1".
            node.setRoute(routeOf(node));
        }
    }

    private String routeOf(Ac321PlayNode node) {
        // Searches the whole list for the parent on each call, and never takes a node as its own
        // parent.
        for (Ac321PlayNode parent : allNodes) {
            if (parent != node && parent.getNodeId() != null && parent.getNodeId().equals(node.getParentId())) {
                return routeOf(parent) + "###" + node.getName();
            }
        }
        // A node whose parent is not in the list gets just its own name as its route.
        return node.getName();
    }

    public List<Ac321PlayNode> getPlayNodes() {
        return playNodes;
    }

    public void setPlayNodes(List<Ac321PlayNode> nodes) {
        playNodes = nodes != null ? nodes : new ArrayList<>();
    }

    /**
     * The channels of a device, in the order they are stored (channel 0 first).
     */
    public ArrayList<Ac321PlayNode> getChannelNodes(Ac321PlayNode device) {
        ArrayList<Ac321PlayNode> channels = new ArrayList<>();
        String deviceId = device.getNodeId();
        // Channels keep the order of allNodes. A device without an id has no channels.
        for (Ac321PlayNode node : allNodes) {
            if (node.isCamera() && deviceId != null && deviceId.equals(node.getParentId())) {
                channels.add(node);
            }
        }
        return channels;
    }

    /**
     * What the play button of a device-list row plays: all channels of a device, or the camera
     * itself.
     */
    public ArrayList<Ac321PlayNode> getPlayList(Ac321PlayNode node) {
        // A DVR row plays all its channels; any other node is played alone in a one-element list.
        if (node.isDvr()) {
            return getChannelNodes(node);
        }
        ArrayList<Ac321PlayNode> list = new ArrayList<>();
        list.add(node);
        return list;
    }

    /**
     * The rows of the device list under a parent (0 for the top level): each node, and right after
     * an expanded device its channels.
     */
    public List<Ac321PlayNode> getChildNodes(int parentId) {
        // The int is turned into a string to compare with the string parent ids, so 0 becomes "0".
        return childNodes(String.valueOf(parentId));
    }

    private List<Ac321PlayNode> childNodes(String parentId) {
        List<Ac321PlayNode> rows = new ArrayList<>();
        for (Ac321PlayNode node : allNodes) {
            String nodeParent = node.getParentId();
            // Nodes with no parent id or a parent id of "0" count as top level, and only they
            // match a request for "0".
            boolean topLevel = TextUtils.isEmpty(nodeParent) || "0".equals(nodeParent);
            if ("0".equals(parentId) ? topLevel : parentId.equals(nodeParent)) {
                rows.add(node);
                // Example: an expanded DVR with id "7" is followed by the rows of childNodes("7"),
                // its channels, while a collapsed one shows only its own row. A node whose id
                // equals the asked parent is not opened again, which stops it listing itself.
                if (node.isDvr() && node.isExanble && !TextUtils.isEmpty(node.getNodeId())
                        && !node.getNodeId().equals(parentId)) {
                    rows.addAll(childNodes(node.getNodeId()));
                }
            }
        }
        return rows;
    }
}
