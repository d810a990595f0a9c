/*
 * Network-settings command built on Ac321BaseCommandModel. Operation starts at 3 unless
 * setOperation changes it, and Request_Type starts at 0. ValueBean carries a DHCP int together
 * with the MAC, netmask, gateway, IP address and two DNS values as strings. Setters store the
 * strings exactly as given, and no method parses or checks their format.
 */
package com.evnorel.ui.JsonData;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;

public class NetConfig extends Ac321BaseCommandModel {

    /**
     * DevVersionCheckReq also starts Operation at 3, so this value alone does not tell the two
     * commands apart; only their Value payloads differ.
     */
    private int Operation = 3;
    private int Request_Type;
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable {

        /**
         * ValueBean's fields are package-private, so outside this package they are reached only
         * through the accessors; Net_DHCP defaults to 0 and the strings to null.
         */
        int Net_DHCP;

        String Net_Mac;
        String Net_Netmask;
        String Net_Gateway;
        String Net_IPAddr;
        String AlternateDNS;
        String DNS;

        public String getAlternateDNS() {
            return AlternateDNS;
        }

        public String getDNS() {
            return DNS;
        }

        public String getNet_Gateway() {
            return Net_Gateway;
        }

        public String getNet_IPAddr() {
            return Net_IPAddr;
        }

        public String getNet_Mac() {
            return Net_Mac;
        }

        public String getNet_Netmask() {
            return Net_Netmask;
        }

        public int getNet_DHCP() {
            return Net_DHCP;
        }

        public void setAlternateDNS(String AlternateDNS) {
            this.AlternateDNS = AlternateDNS;
        }

        public void setDNS(String DNS) {
            this.DNS = DNS;
        }

        public void setNet_Gateway(String Net_Gateway) {
            this.Net_Gateway = Net_Gateway;
        }

        public void setNet_IPAddr(String Net_IPAddr) {
            this.Net_IPAddr = Net_IPAddr;
        }

        public void setNet_Mac(String Net_Mac) {
            this.Net_Mac = Net_Mac;
        }

        public void setNet_Netmask(String Net_Netmask) {
            this.Net_Netmask = Net_Netmask;
        }

        public void setNet_DHCP(int net_DHCP) {
            Net_DHCP = net_DHCP;
        }
    }
}
