/*
 * Reads battery status, boot time, free and total storage, and a device-state string derived from
 * them in collect. addResults then writes these into the result map as strings. The values sit in
 * fields between the two calls, so addResults reports whatever collect last stored, or the
 * defaults if it never got past its context check.
 */
package com.tortazo.threatmetrix.solnedor;

import java.util.Map;

import strings.ProfileField;

/**
 * Collects the state, boot time, storage space and battery status of the device.
 */
public class DeviceStateCollector extends CollectorBase {

    private String deviceState;
    /**
     * A value of zero is treated as not read and is reported as an empty string.
     */
    private long bootTime;
    private long freeSpace;
    private long totalSpace;
    private String batteryStatus;
    

    /**
     * Instantiates a new Device state collector.
     *
     * @param taskDuration the task duration
     */
    public DeviceStateCollector(final long taskDuration) {
        super(taskDuration);
    }

    /*
    * (non-Javadoc)
    *
    * @see CollectorBase#getCollectorType()
    */
    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_DEVICE_STATE;
    }

    /*
     * (non-Javadoc)
     *
     * @see CollectorBase#collect(ProfileData, java.util.Map)
     */
    @Override
    public void collect(final ProfileData profileData, final Map<String, String> params) {
        // Without a context, collect returns before reading anything, leaving null strings and
        // zero longs.
        if ( profileData.getContext() == null ) {
            return;
        }

        batteryStatus = StringEncoder.asString(SystemInfoUtil.getBatteryInfo(profileData.getContext()));
        bootTime = SystemInfoUtil.getBootTime();
        freeSpace = SystemInfoUtil.getFreeSpace();
        totalSpace = SystemInfoUtil.getTotalSpace();
        // The state is derived from freeSpace and bootTime, so those two must be read first.
        deviceState = SystemInfoUtil.getDeviceState(freeSpace, bootTime);
    }

    @Override
    public void addResults(Map<String, String> params) {
        if (params == null) return;
        params.put(ProfileField.DEVICE_STATE.getKey(), StringEncoder.encode(deviceState));
        // A zero reading and a missing reading both become an empty string here, and so on for the
        // two space fields below.
        params.put(ProfileField.DEVICE_BOOT_TIME.getKey(), bootTime == 0L ? "" : String.valueOf(bootTime));
        params.put(ProfileField.DEVICE_FREE_SPACE.getKey(), freeSpace ==0L ? "" : String.valueOf(freeSpace));
        params.put(ProfileField.DEVICE_TOTAL_SPACE.getKey(), totalSpace ==0L ? "" : String.valueOf(totalSpace));
        // Unlike deviceState, the battery status is stored without encoding and stays null if
        // collect returned early.
        params.put(ProfileField.DEVICE_BATTERY_STATUS.getKey(), batteryStatus);
    }
}
