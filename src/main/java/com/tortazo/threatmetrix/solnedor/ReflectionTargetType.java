package com.tortazo.threatmetrix.solnedor;

/**
 * Platform classes the collectors reach through reflection, by class name.
 */
public enum ReflectionTargetType {
	STAT_FS("android.os.StatFs");

	private final String className;

	ReflectionTargetType(String className) {
		this.className = className;
	}

	public String getClassName() {
		return className;
	}
}
