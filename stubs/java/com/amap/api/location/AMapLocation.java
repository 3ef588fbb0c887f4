// Stand-in for AMap's AMapLocation (one result of AMapLocationClient): the getters the app reads.
// errorCode 0 is a location; any other code is an error described by errorInfo (in toString).
// Address fields that are unknown are empty strings, never null.
package com.amap.api.location;

/**
 * In this stub AMapLocation is a plain class with no getErrorInfo, unlike AMap's AMapLocation,
 * which extends android.location.Location and offers getErrorInfo.
 */
public class AMapLocation {

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String address;
    private final String province;
    private final String city;
    private final String district;
    private final String aoiName;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude,
            String address, String province, String city, String district, String aoiName) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = orEmpty(address);
        this.province = orEmpty(province);
        this.city = orEmpty(city);
        this.district = orEmpty(district);
        this.aoiName = orEmpty(aoiName);
    }

    static AMapLocation error(int errorCode, String errorInfo) {
        return new AMapLocation(errorCode, errorInfo, 0.0, 0.0, "", "", "", "", "");
    }

    private static String orEmpty(String s) {
        return s != null ? s : "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAoiName() {
        return aoiName;
    }

    @Override
    public String toString() {
        return errorCode == 0
                ? "AMapLocation{" + latitude + "," + longitude + " " + address + "}"
                : "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + "}";
    }
}
