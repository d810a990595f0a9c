package config;

import app.account.AccountManager;

/**
 * The PTZ step the live view sends with pan/tilt/zoom commands: the user's PTZ length setting
 * (AccountManager.ptzLength, 3 unless changed) as loaded when the first PTZ command is sent.
 */
public class PtzSettings {

    public static int ptzStep = AccountManager.ptzLength > 0 ? AccountManager.ptzLength : 3;
}
