package lorvivo.funiqtestandridles.mathpuzzleanswers.model;

import org.parceler.Parcel;

import java.util.List;

/**
 * The app version that the remote config announces. Parceler and Gson read and write these fields
 * directly, so they stay package-private, named as the server sends them.
 */
@Parcel
public class AppVersionModel implements BaseModel {
    int version;
    int minVersion;
    boolean force;
    List<String> changeLog;

    public int getVersion() {
        return version;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public boolean isForce() {
        return force;
    }

    public List<String> getChangeLog() {
        return changeLog;
    }
}
