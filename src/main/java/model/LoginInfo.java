package model;

import java.io.Serializable;

/**
 * The sign-in part of an SCS login answer (ResponseLoginSCS.loginInfo). The app reads none of its
 * values; it is kept and serialised with the answer.
 */
public class LoginInfo implements Serializable {
}
