/*
 * Lets a ConfigModel travel inside an Android Parcel by writing and reading its fields through
 * Parceler's IdentityCollection. A Parcel is a flat stream with no field names, so write and read
 * must visit the same fields in the same order and with the same types. The nested appVersion is
 * handed to AppVersionModel$$Parcelable at the same position on both sides, sharing one identity
 * map. That map is shared across one whole write or read, so an instance seen twice is stored once
 * and later only referred to by its integer key.
 */
package lorvivo.funiqtestandridles.mathpuzzleanswers.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ConfigModel$$Parcelable implements Parcelable, ParcelWrapper<lorvivo.funiqtestandridles.mathpuzzleanswers.model.ConfigModel> {

    private lorvivo.funiqtestandridles.mathpuzzleanswers.model.ConfigModel configModel;

    /**
     * Android calls this to rebuild the wrapper on the receiving side; each top-level read starts
     * with a new, empty IdentityCollection.
     */
    public static final Creator<ConfigModel$$Parcelable> CREATOR = new Creator<ConfigModel$$Parcelable>() {
        @Override
        public ConfigModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ConfigModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ConfigModel$$Parcelable[] newArray(int size) {
            return new ConfigModel$$Parcelable[size];
        }
    };

    public ConfigModel$$Parcelable(lorvivo.funiqtestandridles.mathpuzzleanswers.model.ConfigModel configModel) {
        this.configModel = configModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(configModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes one int first: a key already in the map means the instance was written earlier, and
     * only that key goes out. A new instance gets a new key, followed by every field.
     */
    public static void write(lorvivo.funiqtestandridles.mathpuzzleanswers.model.ConfigModel instance, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(instance);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int key = identityMap.put(instance);
            parcel.writeInt(key);
            parcel.writeString(instance.baseUrlInvite);
            // Passing the same identityMap keeps object identity shared between this model and its
            // nested version model.
            AppVersionModel$$Parcelable.write(instance.appVersion, parcel, flags, identityMap);
            parcel.writeInt(instance.instagramValue);
            // The boolean goes out as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(instance.bannerAutoSwitch ? 1 : 0);
            parcel.writeInt(instance.TestSeasonPrize);
            parcel.writeInt(instance.orderShowCheshmakAds);
            parcel.writeInt(instance.orderShowTapselAds);
            parcel.writeInt(instance.MathSeasonPrize);
            parcel.writeInt(instance.firstBubble);
            parcel.writeInt(instance.VideoValue);
            parcel.writeInt(instance.inviteValue);
            parcel.writeInt(instance.rateValue);
            // Strings and ints are interleaved here; read must consume them in exactly this
            // sequence.
            parcel.writeString(instance.buyValue3);
            parcel.writeString(instance.baseUrl);
            parcel.writeInt(instance.seasonCount);
            parcel.writeInt(instance.WordSeasonPrize);
            parcel.writeString(instance.buyValue1);
            parcel.writeString(instance.buyValue2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public lorvivo.funiqtestandridles.mathpuzzleanswers.model.ConfigModel getParcel() {
        return configModel;
    }

    /**
     * The leading int says whether the instance was already built in this stream. A known but
     * still reserved key means an object refers back to itself while it is still being
     * constructed, so reading stops with an exception. Any other known key returns the cached
     * object.
     */
    public static lorvivo.funiqtestandridles.mathpuzzleanswers.model.ConfigModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((lorvivo.funiqtestandridles.mathpuzzleanswers.model.ConfigModel) identityMap.get(identity));
        } else {
            // The empty object is registered before its fields are read, so a nested read that
            // points back to it gets this same instance.
            int key = identityMap.reserve();
            lorvivo.funiqtestandridles.mathpuzzleanswers.model.ConfigModel configModel = new lorvivo.funiqtestandridles.mathpuzzleanswers.model.ConfigModel();
            identityMap.put(key, configModel);
            configModel.baseUrlInvite = parcel.readString();
            configModel.appVersion = AppVersionModel$$Parcelable.read(parcel, identityMap);
            configModel.instagramValue = parcel.readInt();
            // Only exactly 1 gives true, and any other int reads as false.
            configModel.bannerAutoSwitch = parcel.readInt() == 1;
            configModel.TestSeasonPrize = parcel.readInt();
            configModel.orderShowCheshmakAds = parcel.readInt();
            configModel.orderShowTapselAds = parcel.readInt();
            configModel.MathSeasonPrize = parcel.readInt();
            configModel.firstBubble = parcel.readInt();
            configModel.VideoValue = parcel.readInt();
            configModel.inviteValue = parcel.readInt();
            configModel.rateValue = parcel.readInt();
            configModel.buyValue3 = parcel.readString();
            configModel.baseUrl = parcel.readString();
            configModel.seasonCount = parcel.readInt();
            configModel.WordSeasonPrize = parcel.readInt();
            configModel.buyValue1 = parcel.readString();
            configModel.buyValue2 = parcel.readString();
            // Also stores the instance under the identity read from the stream, so later
            // back-references with that key resolve to it.
            identityMap.put(identity, configModel);
            return configModel;
        }
    }

}
