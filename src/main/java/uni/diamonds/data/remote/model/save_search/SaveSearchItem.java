/*
 * Holds one saved search as Gson reads it from the server and lets it pass between Android
 * components as a Parcelable. Notification state arrives as the string ssearchIsNotificationOn,
 * and isNotificationOn() derives the boolean from that string on each call. Parceling writes five
 * string fields in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package uni.diamonds.data.remote.model.save_search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SaveSearchItem  implements Parcelable{

	@SerializedName("ssearch_is_notification_on")
	private String ssearchIsNotificationOn;

	/**
	 * Holds the derived flag, but isNotificationOn() overwrites it from the string on every call,
	 * so a value set through setNotificationOn is not what the getter returns unless the string
	 * agrees.
	 */
	private boolean isNotificationOn=true;

	@SerializedName("ssearch_id")
	private String ssearchId;

	@SerializedName("tscat_name")
	private String tscatName;

	@SerializedName("ssearch_title")
	private String ssearchTitle;

	@SerializedName("ssearch_parameters")
	private SsearchParameters ssearchParameters;

	@SerializedName("ssearch_added_on")
	private String ssearchAddedOn;

	/**
	 * Builds an item locally without an added-on time; that field stays null until
	 * setSsearchAddedOn is called.
	 */
	public SaveSearchItem(String ssearchIsNotificationOn,String tscatName, String ssearchId, String ssearchTitle, SsearchParameters ssearchParameters) {
		this.tscatName = tscatName;
		this.ssearchIsNotificationOn = ssearchIsNotificationOn;
		this.ssearchId = ssearchId;
		this.ssearchTitle = ssearchTitle;
		this.ssearchParameters = ssearchParameters;
	}

	public void setSsearchId(String ssearchId) {
		this.ssearchId = ssearchId;
	}

	public void setTscatName(String tscatName) {
		this.tscatName = tscatName;
	}

	public void setSsearchTitle(String ssearchTitle) {
		this.ssearchTitle = ssearchTitle;
	}

	public void setSsearchParameters(SsearchParameters ssearchParameters) {
		this.ssearchParameters = ssearchParameters;
	}

	public void setSsearchAddedOn(String ssearchAddedOn) {
		this.ssearchAddedOn = ssearchAddedOn;
	}

	/**
	 * Yields true only for the exact string "1"; "0" or any other text gives false, and a null
	 * string throws NullPointerException.
	 */
	public boolean isNotificationOn() {
		isNotificationOn=ssearchIsNotificationOn.equals("1");
		return isNotificationOn;
	}

	/**
	 * Reads in the order writeToParcel writes: notification flag, id, category name, title,
	 * added-on. Changing one side without the other shifts each value into the wrong field.
	 */
	protected SaveSearchItem(Parcel in) {
		ssearchIsNotificationOn = in.readString();
		ssearchId = in.readString();
		tscatName = in.readString();
		ssearchTitle = in.readString();
		ssearchAddedOn = in.readString();
	}

	public void setNotificationOn(boolean notificationOn) {
		isNotificationOn = notificationOn;
	}

	public void setSsearchIsNotificationOn(String ssearchIsNotificationOn) {
		this.ssearchIsNotificationOn = ssearchIsNotificationOn;
	}

	public String getSsearchIsNotificationOn(){
		return ssearchIsNotificationOn;
	}

	public String getSsearchId(){
		return ssearchId;
	}

	public String getTscatName(){
		return tscatName;
	}

	public String getSsearchTitle(){
		return ssearchTitle;
	}

	public SsearchParameters getSsearchParameters(){
		return ssearchParameters;
	}

	public String getSsearchAddedOn(){
		return ssearchAddedOn;
	}

	public static final Creator<SaveSearchItem> CREATOR = new Creator<SaveSearchItem>() {
		@Override
		public SaveSearchItem createFromParcel(Parcel in) {
			return new SaveSearchItem(in);
		}

		@Override
		public SaveSearchItem[] newArray(int size) {
			return new SaveSearchItem[size];
		}
	};

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"ssearch_is_notification_on = '" + ssearchIsNotificationOn + '\'' + 
			",ssearch_id = '" + ssearchId + '\'' + 
			",tscat_name = '" + tscatName + '\'' + 
			",ssearch_title = '" + ssearchTitle + '\'' + 
			",ssearch_parameters = '" + ssearchParameters + '\'' + 
			",ssearch_added_on = '" + ssearchAddedOn + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(ssearchIsNotificationOn);
		parcel.writeString(ssearchId);
		parcel.writeString(tscatName);
		parcel.writeString(ssearchTitle);
		parcel.writeString(ssearchAddedOn);
	}
}
