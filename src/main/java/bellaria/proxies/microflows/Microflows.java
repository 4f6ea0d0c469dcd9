/*
 * Runs six microflows of the BellaRia module by name through static wrappers, each passing an
 * empty parameter map and the caller's context to Core.microflowCall. No state is shared between
 * calls and the code imposes no call order; any result from execute is discarded.
 */
package bellaria.proxies.microflows;

import com.mendix.core.Core;
import com.mendix.systemwideinterfaces.core.IContext;

public class Microflows
{
	public static void deleteAllLinks(IContext context)
	{
		// The map stays empty, so the microflow gets no arguments.
		java.util.HashMap<String, Object> params = new java.util.HashMap<String, Object>();
		// The microflow is looked up by its qualified name string when it runs.
		Core.microflowCall("BellaRia.DeleteAllLinks").withParams(params).execute(context);
	}

	public static void deleteAllNodes(IContext context)
	{
		java.util.HashMap<String, Object> params = new java.util.HashMap<String, Object>();
		Core.microflowCall("BellaRia.DeleteAllNodes").withParams(params).execute(context);
	}

	public static void fetchLinks(IContext context)
	{
		java.util.HashMap<String, Object> params = new java.util.HashMap<String, Object>();
		Core.microflowCall("BellaRia.FetchLinks").withParams(params).execute(context);
	}

	public static void fetchNodes(IContext context)
	{
		java.util.HashMap<String, Object> params = new java.util.HashMap<String, Object>();
		Core.microflowCall("BellaRia.FetchNodes").withParams(params).execute(context);
	}

	public static void generateLinks(IContext context)
	{
		java.util.HashMap<String, Object> params = new java.util.HashMap<String, Object>();
		Core.microflowCall("BellaRia.GenerateLinks").withParams(params).execute(context);
	}

	public static void generateNodes(IContext context)
	{
		java.util.HashMap<String, Object> params = new java.util.HashMap<String, Object>();
		// Every other wrapper follows this same pattern with a different microflow name.
		Core.microflowCall("BellaRia.GenerateNodes").withParams(params).execute(context);
	}
}
