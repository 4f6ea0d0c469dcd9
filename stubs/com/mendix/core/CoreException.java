// Stand-in for the Mendix runtime, which hosts this module and cannot be had here.
package com.mendix.core;

/**
 * Thrown by the runtime when a call cannot be carried out.
 */
public class CoreException extends Exception
{
	public CoreException(String message)
	{
		super(message);
	}
}
