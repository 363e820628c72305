package com.tortazo.threatmetrix.solnedor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * <b>INTERNAL CLASS - DO NOT USE DIRECTLY</b><br>
 * Base of the reflective wrappers around platform classes. Every helper answers null instead of
 * throwing when the class, method or call is not available, so a wrapper built on a missing class
 * keeps working and reports no values.
 */
public class ReflectiveApi {

	/**
	 * Loads the class of the given target, or null when the platform lacks it.
	 */
	protected static Class<?> getTargetClass(ReflectionTargetType type) {
		try {
			return Class.forName(type.getClassName());
		} catch (ClassNotFoundException | LinkageError e) {
			return null;
		}
	}

	/**
	 * Finds a public method of the class, or null when the class is null or has no such method.
	 */
	protected static Method findMethod(Class<?> targetClass, String name, Class<?>... parameterTypes) {
		if (targetClass == null) {
			return null;
		}
		try {
			return targetClass.getMethod(name, parameterTypes);
		} catch (NoSuchMethodException | SecurityException e) {
			return null;
		}
	}

	/**
	 * Builds an instance through the constructor with the given parameter types, or null when it
	 * cannot be built.
	 */
	protected static Object newInstance(Class<?> targetClass, Class<?>[] parameterTypes, Object[] args) {
		if (targetClass == null) {
			return null;
		}
		try {
			Constructor<?> constructor = targetClass.getConstructor(parameterTypes);
			return constructor.newInstance(args);
		} catch (Exception | LinkageError e) {
			return null;
		}
	}

	/**
	 * Calls the method on the target and returns its result, or null when the target or method is
	 * null or the call fails.
	 */
	protected static Object invoke(Object target, Method method, Object... args) {
		if (target == null || method == null) {
			return null;
		}
		try {
			return method.invoke(target, args);
		} catch (Exception | LinkageError e) {
			return null;
		}
	}
}
