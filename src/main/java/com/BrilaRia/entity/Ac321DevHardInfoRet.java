/*
 * Plain data holder filled from the device's reply; Serializable, so it can be stored in an Intent
 * or Bundle.
 */
package com.BrilaRia.entity;

import java.io.Serializable;

/**
 * Device reply to the hardware-information request (operation 7): Result 1 on success, and the
 * information itself in Value.
 */
public class Ac321DevHardInfoRet implements Serializable {
    public int Operation;
    public int Request_Type;
    public int Result;
    public Ac321DevHardInfo Value;
}
