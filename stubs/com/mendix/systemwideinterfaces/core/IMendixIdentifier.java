// Stand-in for the Mendix runtime, which hosts this module and cannot be had here.
package com.mendix.systemwideinterfaces.core;

/**
 * The identifier of one object.
 */
public interface IMendixIdentifier
{
	long toLong();
}
