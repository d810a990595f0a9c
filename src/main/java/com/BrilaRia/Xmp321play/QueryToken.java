/*
 * Serializable record of a device entry: its category and node type codes, channel count,
 * identifiers, user id and password, image, version, capacity, key fields, attributes and a
 * dev_type code. toString prints every field except pk_limit and dev_type. The constructor only
 * sets user_password to an empty string, and every other field keeps its Java default.
 */
package com.BrilaRia.Xmp321play;

import java.io.Serializable;

public class QueryToken implements Serializable {
    /**
     * category :
     * 0 普通设备
     * 1 门铃
     * 2 窗帘机
     * 3 网络继电器
     * 4 吊顶机
     * 5 智能插座
     * 6 扫地机器人
     * 11 智能网关
     * node_type
     * 0 智能网关
     * 1 家庭中心
     * 2 窗帘电机
     * 3 灯光模块
     */
    public int category;
    /**
     * Uses its own code list, separate from category: a smart gateway is category 11 but node_type
     * 0.
     */
    public int node_type;
    public int ch_num;
    public String uid;
    public String name;
    public String img;//图片
    public String category_name;//外接前端（用的appid）
    public String user_id;
    public String user_password;
    public String ver;
    public String capacity;
    public String pk;
    public int pk_limit;
    public String dk;
    public String attr;

    /**
     * dev_type
     * 0 云信设备
     * 1 P2P设备
     */
    public int dev_type;

    @Override
    public String toString() {
        return "QueryToken{" +
                "category=" + category +
                ", node_type=" + node_type +
                ", ch_num=" + ch_num +
                ", uid='" + uid + '\'' +
                ", name='" + name + '\'' +
                ", img='" + img + '\'' +
                ", category_name='" + category_name + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_password='" + user_password + '\'' +
                ", ver='" + ver + '\'' +
                ", pk='" + pk + '\'' +
                ", dk='" + dk + '\'' +
                ", capacity='" + capacity + '\'' +
                ", attr='" + attr + '\'' +
                '}';
    }

    /**
     * Starting empty rather than null makes a new token print user_password='' instead of 'null'.
     */
    public QueryToken() {
        this.user_password = "";
    }
}
