/*
 * Bundles five strings, iv, deviceId, inviterId, appname and devidwithinvitecode, with plain
 * getters and setters. Nothing is validated or combined, and every field stays null until its
 * setter is called.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.model;

public class PostModel {

    String iv;
    String deviceId;
    String inviterId;
    String appname;
    /**
     * Kept as a single string of its own; nothing here builds it from deviceId or inviterId.
     */
    String devidwithinvitecode;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getDevidwithinvitecode() {
        return devidwithinvitecode;
    }

    public void setDevidwithinvitecode(String devidwithinvitecode) {
        this.devidwithinvitecode = devidwithinvitecode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }
}
