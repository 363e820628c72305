/*
 * Reads the plugin path from the device context and reports it once per collection. collect stores
 * the path and sets pathPending. putResults writes that path only while the flag is set, then
 * clears the flag. A later putResults with no new collect writes DefaultValues.DEFAULT_STRING
 * instead.
 */
package com.tortazo.threatmetrix.solnedor;

import java.util.Map;

	/**Collector class specifically for plugin path detection*/
	public class PluginPathCollector extends CollectorBase
	{
		public PluginPathCollector(long timeout, boolean isCollectOnSDKStartEnabled,
								   boolean isCollectOnProfClientRequestEnabled) {
			super(timeout, isCollectOnSDKStartEnabled, isCollectOnProfClientRequestEnabled);
		}
		
		public String pluginPath;

		/**
		 * True between a successful collect and the next putResults.
		 */
		public boolean pathPending = false;

		@Override
		public CollectorType getCollectorType() {
			return CollectorType.COLLECTOR_TYPE_PLUGIN_DETECTION;
		}

		@Override
		public void collect(ProfileData profiler, Map<String, String> activity){
			// Without a context, the path and the flag are left as they were.
			if (profiler.getContext() == null) {
				return;
			}
			
			pluginPath = SystemInfoUtil.getPluginPath(profiler.getContext());

			pathPending = true;
		}

		@Override
		public void putResults(Map<String, String> resultsBundle){
			if(resultsBundle == null){
				return;
			}

			String path = DefaultValues.DEFAULT_STRING;
			if(pathPending){
				path = pluginPath;
			}
			resultsBundle.put(ProfileConstants.ProfileField.PLUGIN_PATH_STR.getKey(), path);
			
			// Clearing the flag means a collected path is reported only once.
			pathPending = false;
		}
	}
