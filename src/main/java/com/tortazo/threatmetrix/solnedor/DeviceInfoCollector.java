/*
 * Gathers CPU, memory and fingerprint facts about the device and writes them into a results map.
 * Each collect call re-reads the core count, the CPU speed and the memory info. The CPU info,
 * fingerprint and CPU name are computed only while still null, so an instance computes them once
 * and reuses them. putResults always writes the core count and adds each other value, encoded with
 * StringEncoder, only when it is non-null.
 */
package com.tortazo.threatmetrix.solnedor;

import java.util.Map;

	/**Collects device related info such as Device Fingerprint, Num of CPU Cores, Cpu Info, and more.*/
	public class DeviceInfoCollector extends CollectorBase{
		private String fingerprint;
		private Map<String, String> cpuInfo;
		private String cpuSpeed;
		private String cpuName;
		private int cpuCores;
		private String memTotal;
		
		public DeviceInfoCollector(long timeout){
			super(timeout);
		}
		@Override
		public CollectorType getCollectorType(){
			return CollectorType.COLLECTOR_TYPE_DEVICEINFO;
		}
	
		@Override
		public void collect(ProfileData profiler, Map<String,String> activity){
			// With no context nothing is gathered, and putResults then reports a core count of 0
			// unless an earlier call succeeded.
			if(profiler.getContext() == null){
				return;
			}
	
			cpuCores = SystemInfoUtil.getCpuCoreCount();
			// Speed depends on the core count, so the count must be read first.
			cpuSpeed = SystemInfoUtil.getCpuSpeed(cpuCores);
	
			if(cpuInfo == null){
				cpuInfo = SystemInfoUtil.getCpuInfo();
			}
			Map<String, String> meminfo = SystemInfoUtil.getMemInfo();
	
			if(fingerprint == null){
				// Needs both cpuInfo and meminfo, so both are read before this.
				fingerprint = SystemInfoUtil.getDeviceFingerprint(profiler.getContext(), cpuInfo, meminfo);
			}
			if(cpuName == null){
				cpuName = SystemInfoUtil.getCpuName(cpuInfo);
			}
			
			// An empty meminfo leaves memTotal at its value from any earlier call.
			if (! (meminfo.isEmpty())) {
				// A "MemTotal" entry of "2048000 kB" becomes "2048000" below.
				memTotal = meminfo.containsKey("MemTotal") ? meminfo.get("MemTotal") : null;
				if (memTotal != null) {
					// keep only the digits of the reported total
					memTotal = memTotal.replaceAll("\\D+", "");
				}
			}
		}
	
		@Override
		public void putResults(Map<String,String> resultsBundle){
			if(resultsBundle == null){
				return;
			}
			resultsBundle.put(ProfileConstants.ProfileField.NUM_OF_CPU_CORES.getKey(), Integer.toString(cpuCores));
			if(fingerprint != null){
				resultsBundle.put(ProfileConstants.ProfileField.DEVICE_FINGERPRINT.getKey(), StringEncoder.encode(fingerprint));
			}
			if(cpuName != null){
				resultsBundle.put(ProfileConstants.ProfileField.CPU_NAME.getKey(), StringEncoder.encode(cpuName));
			}
			if(cpuSpeed != null){
				resultsBundle.put(ProfileConstants.ProfileField.CPU_SPEED.getKey(), StringEncoder.encode(cpuSpeed));
			}
			if(memTotal != null){
				resultsBundle.put(ProfileConstants.ProfileField.MEM_TOTAL.getKey(), StringEncoder.encode(memTotal));
			}
		}
	
	}
