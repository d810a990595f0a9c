/*
 * Holds a command message preset to operation 124 whose value holds a channel and an array of user
 * groups. Each group carries a sequence number, a type value and a list of user strings. The
 * message is built and read through plain setters and getters.
 */
package com.BrilaRia.Xmp321play;

import com.evnorel.ui.JsonData.baseCommand.Ac321BaseCommandModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallUserSettings extends Ac321BaseCommandModel implements Serializable {

    private int Operation;
    private int Request_Type;
    private int Result;
    private ValueBean Value;

    /**
     * Only Operation is preset; Request_Type and Result stay 0 and Value stays null until
     * setValue.
     */
    public CallUserSettings(){
        Operation = 124;
    }

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    public static class ValueBean implements Serializable{

        public int Channel;
        /**
         * Neither constructor sets push_rela_group, so it is null until assigned and must be
         * checked before iterating.
         */
        public UserGroup[] push_rela_group;
        public ValueBean() {
            Channel = 0;
        }

        public ValueBean(int channel) {
            Channel = channel;
        }
    }

    public static class UserGroup implements Serializable{

        public int group_seq;

        public int push_type;

        /**
         * user_list starts as an empty list, so users can be added right away, unlike
         * push_rela_group, which starts null.
         */
        public List<String> user_list = new ArrayList<>();
    }
}
