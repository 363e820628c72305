/*
 * Fetches a connections description for the device in collect and stores it in a field. addResults
 * then writes it, length-limited, into the result map, so collect must run before addResults.
 */
package com.tortazo.threatmetrix.solnedor;

import java.util.Map;

import strings.ProfileField;

/**
 * Collects the connections info of the device.
 *
 */
public class ConnectionsCollector extends CollectorBase {

    /**
     * The logging tag is derived from this class.
     */
    private static final String tag = LogUtil.getTag(ConnectionsCollector.class);
    public String connectionsInfo;

    /**
     * Instantiates a new connections collector.
     *
     * @param taskDuration the task duration
     */
    public ConnectionsCollector(final long taskDuration) {
        super(taskDuration);
    }

    /*
* (non-Javadoc)
*
* @see CollectorBase#getCollectorType()
*/
    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_CONNECTIONS;
    }


    @Override
    public void collect(final ProfileData profileData, final Map<String, String> params) {
        // Without a context nothing is fetched, and connectionsInfo keeps its previous value.
        if ( profileData.getContext() == null ) {
            return;
        }
        connectionsInfo = ConnectionsProvider.getInstance().getConnectionsInfo(profileData.getContext());
        LogUtil.Logger.debug(tag, connectionsInfo == null ? "No connections info" : "Get connections info" + connectionsInfo);
    }

    @Override
    public void addResults(Map<String, String> params) {
        if (params == null) return;
        // The value is passed through StringEncoder.truncate with a limit of 1024 before it is
        // stored under the connections key.
        params.put(ProfileField.CONNECTIONS_INFO.getKey(), StringEncoder.truncate(connectionsInfo, 1024));
    }
}
