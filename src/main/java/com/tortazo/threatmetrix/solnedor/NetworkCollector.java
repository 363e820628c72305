/*
 * Fetches a network description object in collect and spreads its attributes over the result map
 * in addResults, one key per attribute. Any attribute that is null is written as an empty string.
 * The SSID is sent both as plain text and as a hash of its bytes.
 */
package com.tortazo.threatmetrix.solnedor;

import java.util.Map;

import strings.ProfileField;

/**
 * Collects the network info of the device.
 */
public class NetworkCollector extends CollectorBase {

    /**
     * This stays null until collect runs with a context, and addResults writes nothing while it is
     * null.
     */
    private NetworkInfo networkInfo;

    /**
     * Instantiates a new network collector.
     *
     * @param taskDuration the task duration
     */
    public NetworkCollector( final long taskDuration ) {
        super( taskDuration );
    }

    /*
    * (non-Javadoc)
    *
    * @see CollectorBase#getCollectorType()
    */
    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_NETWORK;
    }

    /*
     * (non-Javadoc)
     *
     * @see CollectorBase#collect(ProfileData, java.util.Map)
     */
    @Override
    public void collect(final ProfileData profileData, final Map<String, String> params) {
        // With no context, networkInfo is left unchanged.
        if ( profileData.getContext() == null ) {
            return;
        }
        networkInfo = SystemInfoUtil.getNetworkInfo(profileData.getContext());

    }

    @Override
    public void addResults(Map<String, String> params) {
        // When no info was collected, no network keys are added at all, unlike the empty-string
        // fallback used for individual missing attributes.
        if ( params == null || networkInfo == null ) return;
        params.put(ProfileField.NETWORK_INFO_BSSID.getKey(), networkInfo.getBssid() == null ? "" : networkInfo.getBssid());
        // getBytes uses the platform default charset, which is UTF-8 on Android, so the hash input
        // depends on it.
        params.put(ProfileField.NETWORK_INFO_SSID_HASH.getKey(),
                networkInfo.getSsid() == null ? "" : StringEncoder.hash(networkInfo.getSsid().getBytes()));
        params.put(ProfileField.NETWORK_INFO_SSID.getKey(), networkInfo.getSsid() == null ? "" : networkInfo.getSsid());
        // The RSSI and the remaining attributes are already strings, so they are stored as
        // returned, with only the null check applied.
        params.put(ProfileField.NETWORK_INFO_RSSI.getKey(), networkInfo.getRssi() == null ? "" : networkInfo.getRssi());
        params.put(ProfileField.NETWORK_INFO_TYPE.getKey(), networkInfo.getType() == null ? "" : networkInfo.getType());
        params.put(ProfileField.NETWORK_INFO_IPV4.getKey(), networkInfo.getIpv4() == null ? "" : networkInfo.getIpv4());
        params.put(ProfileField.NETWORK_INFO_IPV6.getKey(), networkInfo.getIpv6() == null ? "" : networkInfo.getIpv6());
        params.put(ProfileField.NETWORK_INFO_MAC.getKey(), networkInfo.getMac() == null ? "" : networkInfo.getMac());
        params.put(ProfileField.NETWORK_INFO_WFS.getKey(), networkInfo.getWfs() == null ? "" : networkInfo.getWfs());
        params.put(ProfileField.NETWORK_INFO_VPN.getKey(), networkInfo.getVpn() == null ? "" : networkInfo.getVpn());
        params.put(ProfileField.NETWORK_INFO_SECURITY_TYPE.getKey(), networkInfo.getSecurityType() == null ? "" : networkInfo.getSecurityType());


    }
}
