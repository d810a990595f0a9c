/*
 * Mutable holder for the three QR values with no checks: each getter returns null until its setter
 * has run, and the setter names follow the underscored field names.
 */
package device;

/**
 * A device's QR code in its "dev_umid" form: the device id with the account and password to
 * reach it.
 */
public class UmidInfo {

    private String dev_umid;
    private String user_id;
    private String password;

    public void setDev_umid(String dev_umid) {
        this.dev_umid = dev_umid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUmid() {
        return dev_umid;
    }

    public String getUserId() {
        return user_id;
    }
}
