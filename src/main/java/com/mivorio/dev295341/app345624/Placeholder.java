/*
 * Empty final class with no fields, constructors or methods.
 */
package com.mivorio.dev295341.app345624;

public final class Placeholder {
	
}
