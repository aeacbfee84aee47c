/*
 * Holds the values sent with API requests: base URL, token, debug flag, device and app details,
 * and a map of Fronting entries keyed by string. It is built in code rather than from JSON, and
 * the three constructors chain down to the last one.
 */
package com.ixritec.entities.configuration;

import com.ixritec.entities.remote.Fronting;

import java.util.HashMap;
import java.util.Map;

public class ApiConfig
{
    public static final String PLATFORM = "android";

    private String token = "";
    /**
     * Stays "1" unless setApiVersion is called, since no constructor sets it.
     */
    private String apiVersion = "1";

    /**
     * Final with no setter: entries are added by mutating the map returned from getFronting, which
     * is this same instance.
     */
    private final Map<String, Fronting> fronting = new HashMap<>();

    private boolean debug;

    private String baseUrl;

    private String deviceSerial;
    private String deviceModel;
    private String deviceMake;
    private String appVersion;

    private String packageId;
    private String userId;

    /**
     * Chains to the two-argument form with an empty token, which in turn sets debug to false.
     */
    public ApiConfig(String baseUrl)
    {
        this(baseUrl, "");
    }

    public ApiConfig(String baseUrl, String token)
    {
        this(baseUrl, token, false);
    }

    /**
     * baseUrl, token and debug have no setters, so these arguments fix them for the object's
     * lifetime. A null token here replaces the empty default.
     */
    public ApiConfig(String baseUrl, String token, boolean debug)
    {
        this.baseUrl = baseUrl;
        this.debug = debug;
        this.token = token;
    }

    public String getApiVersion()
    {
        return apiVersion;
    }

    public String getAppVersion()
    {
        return appVersion;
    }

    public String getBaseUrl()
    {
        return baseUrl;
    }

    public String getDeviceMake()
    {
        return deviceMake;
    }

    public String getDeviceModel()
    {
        return deviceModel;
    }

    public String getDeviceSerial()
    {
        return deviceSerial;
    }

    public Map<String, Fronting> getFronting()
    {
        return fronting;
    }

    public String getPackageId()
    {
        return packageId;
    }

    public String getToken()
    {
        return token;
    }

    public String getUserId()
    {
        return userId;
    }

    public boolean isDebug()
    {
        return debug;
    }

    public void setApiVersion(String apiVersion)
    {
        this.apiVersion = apiVersion;
    }

    public void setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
    }

    public void setDeviceMake(String deviceMake)
    {
        this.deviceMake = deviceMake;
    }

    public void setDeviceModel(String deviceModel)
    {
        this.deviceModel = deviceModel;
    }

    public void setDeviceSerial(String deviceSerial)
    {
        this.deviceSerial = deviceSerial;
    }

    public void setPackageId(String packageId)
    {
        this.packageId = packageId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }
}
