// Stand-in for Google Places' Place: a place's id, name, address and address parts; Parcelable so it can ride
// in a result intent.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class Place implements Parcelable {

    /**
     * These are only four of the Places SDK's fields, which also include ones such as LAT_LNG, so
     * code that names any other field does not compile against this stub.
     */
    public enum Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS }

    private final String id;
    private final String name;
    private final String address;
    private final AddressComponents addressComponents;

    /**
     * This stub has a public constructor, whereas the Places SDK's Place is abstract and is built
     * with Place.builder().
     */
    public Place(String id, String name, String address, AddressComponents addressComponents) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.addressComponents = addressComponents;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(address);
        List<AddressComponent> parts = addressComponents == null ? null : addressComponents.asList();
        out.writeInt(parts == null ? -1 : parts.size());
        if (parts == null) return;
        for (AddressComponent part : parts) {
            out.writeString(part.getName());
            out.writeString(part.getShortName());
            out.writeStringList(part.getTypes());
        }
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            String id = in.readString();
            String name = in.readString();
            String address = in.readString();
            int count = in.readInt();
            AddressComponents components = null;
            if (count >= 0) {
                List<AddressComponent> parts = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    String partName = in.readString();
                    String shortName = in.readString();
                    List<String> types = new ArrayList<>();
                    in.readStringList(types);
                    parts.add(new AddressComponent(partName, shortName, types));
                }
                components = AddressComponents.newInstance(parts);
            }
            return new Place(id, name, address, components);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
