// Stand-in for the Mendix runtime, which hosts this module and cannot be had here.
package com.mendix.systemwideinterfaces.core;

/**
 * One object of an entity: its entity name, its identifier and its attribute values.
 */
public interface IMendixObject
{
	String getType();

	IMendixIdentifier getId();

	Object getValue(IContext context, String memberName);

	void setValue(IContext context, String memberName, Object value);
}
