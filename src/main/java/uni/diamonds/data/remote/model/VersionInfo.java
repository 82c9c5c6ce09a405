/*
 * Gson model of app version details: the version string, feature text and a critical flag.
 */
package uni.diamonds.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class VersionInfo {

    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("version_features")
    private String versionFeatures;
    @SerializedName("is_version_critical")
    private String isVersionCritical;

    public String getAppVersion() {
        return appVersion;
    }

    public String getVersionFeatures() {
        return versionFeatures;
    }

    /**
     * Only the string "1", compared ignoring case, counts as critical; "0" or "true" give false.
     */
    public boolean isVersionCritical() {
        return isVersionCritical.equalsIgnoreCase("1");
    }
}
