package com.tortazo.threatmetrix.solnedor;

import java.util.Map;

import strings.ProfileField;
import strings.SelinuxMode;

/**
 * Collects the SELinux mode of the device.
 */
public class SelinuxModeCollector extends CollectorBase {

    /**
     * Stays NOT_CHECKED until collect runs, so results added earlier report that value.
     */
    private SelinuxMode selinuxMode;

    /**
     * Instantiates a new SELinux mode collector.
     *
     * @param taskDuration the task duration
     */
    public SelinuxModeCollector(final long taskDuration) {
        super(taskDuration);
        selinuxMode = SelinuxMode.NOT_CHECKED;
    }

    /*
    * (non-Javadoc)
    *
    * @see CollectorBase#getCollectorType()
    */
    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_SELINUX_MODE;
    }

    /*
     * (non-Javadoc)
     *
     * @see CollectorBase#collect(ProfileData, java.util.Map)
     */
    @Override
    public void collect(final ProfileData profileData, final Map<String, String> params) {
        selinuxMode = SystemInfoUtil.getSelinuxMode();
    }

    @Override
    public void addResults(Map<String, String> params) {
        if (params == null) {
            return;
        }
        // A null mode stores a null value under the key instead of leaving the key out.
        params.put(ProfileField.SELINUX_MODE.getKey(), selinuxMode == null ? null : selinuxMode.getValue());
    }

}
