package com.tortazo.threatmetrix.solnedor;

import java.lang.reflect.Method;

/**
 * <b>INTERNAL CLASS - DO NOT USE DIRECTLY</b><br>
 * A reflective wrapper around StatFs.<br>
 * Each getter prefers the long variant of the reflected method and falls back to the
 * int variant, returning 0 when neither yields a value.
 */
public class StatFsReader extends ReflectiveApi {
	/**
	 * Resolved once per class load; when the StatFs class cannot be found it stays null and every
	 * getter below returns 0.
	 */
	private static final Class<?> statFsClass =
			getTargetClass(ReflectionTargetType.STAT_FS);
	private static final Method blockSizeMethod =
			findMethod(statFsClass, "getBlockSize");
	private static final Method blockSizeLongMethod =
			findMethod(statFsClass, "getBlockSizeLong");
	private static final Method availableBlocksMethod =
			findMethod(statFsClass, "getAvailableBlocks");
	private static final Method availableBlocksLongMethod =
			findMethod(statFsClass, "getAvailableBlocksLong");
	private static final Method blockCountMethod =
			findMethod(statFsClass, "getBlockCount");
	private static final Method blockCountLongMethod =
			findMethod(statFsClass, "getBlockCountLong");

	private final Object statFsInstance;

	/**
	 * Constructs the StatFsReader
	 * @param dirPath File path the new StatFs is constructed on
	 */
	public StatFsReader(String dirPath) {
		// With no StatFs class no instance is built, so statFsInstance stays null and every
		// reflective call later runs against a null target.
		statFsInstance = (statFsClass == null) ? null :
				newInstance(statFsClass, new Class<?>[] {String.class},
						new Object[] {dirPath});
	}

	/**
	 * Gets the number of blocks on the constructed file path
	 * @return The number of blocks
	 */
	public long getBlockCount() {
		// The long variant is tried first because the int variant caps counts at
		// Integer.MAX_VALUE, so large volumes would be truncated.
		if (blockCountLongMethod != null) {
			Long longResult = (Long) invoke(statFsInstance, blockCountLongMethod);
			if (longResult != null) {
				return longResult;
			}
		}

		// Fallback for platforms lacking the long method; the Integer result widens to long
		// without loss.
		if (blockCountMethod != null) {
			Integer intResult = (Integer) invoke(statFsInstance, blockCountMethod);
			if (intResult != null) {
				return intResult;
			}
		}

		// 0 means neither method exists or both calls yielded null, so callers cannot tell an
		// unreadable value from an empty one.
		return 0;
	}

	/**
	 * Gets the size of the block on the constructed file path
	 * @return The block size
	 */
	public long getBlockSize() {
		// Same long-then-int order as getBlockCount; total bytes are this size times a block
		// count.
		if (blockSizeLongMethod != null) {
			Long longResult = (Long) invoke(statFsInstance, blockSizeLongMethod);
			if (longResult != null) {
				return longResult;
			}
		}

		if (blockSizeMethod != null) {
			Integer intResult = (Integer) invoke(statFsInstance, blockSizeMethod);
			if (intResult != null) {
				return intResult;
			}
		}

		return 0;
	}

	/**
	 * Gets the number of available (unused) blocks on the constructed file path
	 * @return The number of available blocks
	 */
	public long getAvailableBlocks() {
		// Free bytes come from this times getBlockSize(), e.g. 1000 blocks of 4096 bytes give
		// 4096000.
		if (availableBlocksLongMethod != null) {
			Long longResult = (Long) invoke(statFsInstance, availableBlocksLongMethod);
			if (longResult != null) {
				return longResult;
			}
		}

		if (availableBlocksMethod != null) {
			Integer intResult = (Integer) invoke(statFsInstance, availableBlocksMethod);
			if (intResult != null) {
				return intResult;
			}
		}

		return 0;
	}
}
