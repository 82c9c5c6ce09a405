/*
 * Parcelable holder of seven string identifiers with read-only getters. Its only constructor reads
 * from a Parcel, so instances come through CREATOR. writeToParcel writes the same seven strings
 * back in the same order.
 */
package uni.diamonds.data.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DecryptUrl implements Parcelable {

    private String tscat_id;
    private String ownership_id;
    private String pair_id;
    private String type;
    private String action;
    private String sp;
    private String shared_by_user_id;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later value into the wrong field.
     */
    protected DecryptUrl(Parcel in) {
        tscat_id = in.readString();
        ownership_id = in.readString();
        pair_id = in.readString();
        type = in.readString();
        action = in.readString();
        sp = in.readString();
        shared_by_user_id = in.readString();
    }

    public static final Creator<DecryptUrl> CREATOR = new Creator<DecryptUrl>() {
        @Override
        public DecryptUrl createFromParcel(Parcel in) {
            return new DecryptUrl(in);
        }

        @Override
        public DecryptUrl[] newArray(int size) {
            return new DecryptUrl[size];
        }
    };

    public String getAction() {
        return action;
    }

    public String getSp() {
        return sp;
    }

    public String getType() {
        return type;
    }

    public String getTscat_id() {
        return tscat_id;
    }

    public String getOwnership_id() {
        return ownership_id;
    }

    public String getPair_id() {
        return pair_id;
    }

    public String getShared_by_user_id() {
        return shared_by_user_id;
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tscat_id);
        parcel.writeString(ownership_id);
        parcel.writeString(pair_id);
        parcel.writeString(type);
        parcel.writeString(action);
        parcel.writeString(sp);
        parcel.writeString(shared_by_user_id);
    }
}
