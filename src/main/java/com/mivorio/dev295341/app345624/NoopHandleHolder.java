package com.mivorio.dev295341.app345624;

/**
 * Holds the no-op handle instance.
 */
final class NoopHandleHolder 
{
	/**
	 * The single shared instance, created on first access to this class.
	 */
	public static final NoopHandle instance = new NoopHandle();
}
