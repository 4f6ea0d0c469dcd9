// Stand-in for the Mendix runtime, which hosts this module and cannot be had here.
package com.mendix.systemwideinterfaces.core;

/**
 * The context that every call into the runtime is handed.
 */
public interface IContext
{
}
