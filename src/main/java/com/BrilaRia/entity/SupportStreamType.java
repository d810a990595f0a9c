/*
 * The stream-type combinations a device supports, each with a number. The numbers add up flag
 * values: Main 1, Sub 2, Third 4, Super 8. For example, Main_Sub_Third is 1+2+4=7. getType maps a
 * number back to its constant.
 */
package com.BrilaRia.entity;

public enum SupportStreamType {
    Main(1),Sub(2),Main_Sub(3),Third(4),Main_Third(5),Sub_Third(6),Main_Sub_Third(7),
    Super(8),Main_Super(9),Sub_Super(10),Main_Sub_Super(11),Third_Super(12),
    Main_Third_Super(13),Sub_Third_Super(14),Main_Sub_Third_Super(15);

    private int num;

    /**
     * None of the constants use this constructor. If one did, it would get 3.
     */
    SupportStreamType() {
        this(3);
    }

    SupportStreamType(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    /**
     * This changes the number on a shared enum constant for the whole process, which changes what
     * getType matches.
     */
    public void setNum(int num) {
        this.num = num;
    }



    public static SupportStreamType[] getAll(){
        // This returns a new array on each call, in the same order as values().
        return  new SupportStreamType[]{Main,Sub,Main_Sub,Third,Main_Third,Sub_Third,Main_Sub_Third,Super,
                Main_Super,Sub_Super,Main_Sub_Super,Third_Super,Main_Third_Super,Sub_Third_Super,Main_Sub_Third_Super};
    }

    public static SupportStreamType getType(int num){
        // A number that matches no constant, such as 0 or 16, falls back to Main_Sub (3).
        SupportStreamType supportStreamType = Main_Sub;
        for (SupportStreamType streamType : SupportStreamType.values()) {
            if (streamType.getNum() == num) {
                supportStreamType = streamType;
                break;
            }
        }
        return supportStreamType;
    }
}
