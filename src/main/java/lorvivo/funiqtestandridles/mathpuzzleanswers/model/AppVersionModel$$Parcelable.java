/*
 * Carries an AppVersionModel across a Parcel. writeToParcel starts write with a fresh
 * IdentityCollection, and CREATOR starts read with another and wraps the result. getParcel hands
 * the model back. write and read must keep the same field order: version, minVersion, force, then
 * changeLog.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler's wrapper for AppVersionModel, in the same form as ConfigModel$$Parcelable: an int
 * identity key, followed on first sight by the fields in a fixed order that read consumes in turn.
 * A null instance is key 0, which IdentityCollection holds for null from the start.
 */
public class AppVersionModel$$Parcelable implements Parcelable, ParcelWrapper<lorvivo.funiqtestandridles.mathpuzzleanswers.model.AppVersionModel> {

    /**
     * The wrapped model, given to the constructor or built by read.
     */
    private lorvivo.funiqtestandridles.mathpuzzleanswers.model.AppVersionModel appVersionModel;

    public static final Creator<AppVersionModel$$Parcelable> CREATOR = new Creator<AppVersionModel$$Parcelable>() {
        @Override
        public AppVersionModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets its own IdentityCollection, so identity keys only match
            // within one parcel.
            return new AppVersionModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public AppVersionModel$$Parcelable[] newArray(int size) {
            return new AppVersionModel$$Parcelable[size];
        }
    };

    public AppVersionModel$$Parcelable(lorvivo.funiqtestandridles.mathpuzzleanswers.model.AppVersionModel appVersionModel) {
        this.appVersionModel = appVersionModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(appVersionModel, parcel, flags, new IdentityCollection());
    }

    public static void write(lorvivo.funiqtestandridles.mathpuzzleanswers.model.AppVersionModel instance, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written in this pass. Any other key means the
        // model already appears earlier in the parcel, so only that key is written.
        int identity = identityMap.getKey(instance);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int key = identityMap.put(instance);
            // The new key goes out before the fields, so read can register the object under that
            // number before filling it.
            parcel.writeInt(key);
            parcel.writeInt(instance.version);
            parcel.writeInt(instance.minVersion);
            // The boolean travels as an int, 1 or 0, and read treats only 1 as true.
            parcel.writeInt(instance.force ? 1 : 0);
            // The list is its size (-1 for null) followed by each string.
            if (instance.changeLog == null) {
                parcel.writeInt(-1);
            } else {
                // For example, changeLog ["a","b"] is written as 2, "a", "b". A null list is
                // written as -1, and an empty list as 0.
                parcel.writeInt(instance.changeLog.size());
                for (java.lang.String line : instance.changeLog) {
                    parcel.writeString(line);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // Nothing here writes file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public lorvivo.funiqtestandridles.mathpuzzleanswers.model.AppVersionModel getParcel() {
        return appVersionModel;
    }

    public static lorvivo.funiqtestandridles.mathpuzzleanswers.model.AppVersionModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object whose reading has not finished. Meeting it means
            // the data refers back into that unfinished object, which this reader cannot build, so
            // it throws.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((lorvivo.funiqtestandridles.mathpuzzleanswers.model.AppVersionModel) identityMap.get(identity));
        } else {
            // The key is reserved and then filled with the new empty instance before any field is
            // read.
            int key = identityMap.reserve();
            lorvivo.funiqtestandridles.mathpuzzleanswers.model.AppVersionModel appVersionModel = new lorvivo.funiqtestandridles.mathpuzzleanswers.model.AppVersionModel();
            identityMap.put(key, appVersionModel);
            appVersionModel.version = parcel.readInt();
            appVersionModel.minVersion = parcel.readInt();
            appVersionModel.force = parcel.readInt() == 1;
            // For example, a size of 2 reads two strings into an ArrayList of capacity 2. A size
            // of 0 gives an empty list, and -1 leaves the field null.
            int size = parcel.readInt();
            java.util.ArrayList<java.lang.String> changeLog = null;
            if (size >= 0) {
                changeLog = new java.util.ArrayList<java.lang.String>(size);
                for (int i = 0; i < size; i++) {
                    changeLog.add(parcel.readString());
                }
            }
            appVersionModel.changeLog = changeLog;
            // The instance is also registered under the key read from the parcel, so later
            // occurrences of that key return this same object.
            identityMap.put(identity, appVersionModel);
            return appVersionModel;
        }
    }

}
