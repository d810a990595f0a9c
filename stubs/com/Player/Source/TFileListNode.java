// Stand-in for the vendor device SDK's TFileListNode (not available): one node of the account's device tree.
package com.Player.Source;

import java.io.Serializable;

public class TFileListNode implements Serializable {
    public String dwNodeId;
    public String dwParentNodeId;
    public String sNodeName;
    public String sDevId;
    public int iNodeType;
    public int iConnMode;
    public int id_type;
    public int usVendorId;
    public int ucDevState;
}
