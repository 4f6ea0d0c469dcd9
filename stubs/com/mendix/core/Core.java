// Stand-in for the Mendix runtime, which hosts this module and cannot be had here. It keeps the
// stored objects and the registered microflows in memory.
package com.mendix.core;

import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static entry to the runtime: objects, storage, XPath retrieval and microflow calls.
 */
public final class Core
{
	/**
	 * The body of a microflow: takes its parameters by name and returns its result.
	 */
	public interface Microflow
	{
		Object run(IContext context, Map<String, Object> params) throws CoreException;
	}

	/**
	 * One call of a registered microflow, built by microflowCall.
	 */
	public static final class MicroflowCall
	{
		private final String name;

		private Map<String, Object> params = new HashMap<String, Object>();

		private MicroflowCall(String name)
		{
			this.name = name;
		}

		public MicroflowCall withParams(Map<String, Object> params)
		{
			this.params = params;
			return this;
		}

		@SuppressWarnings("unchecked")
		public <R> R execute(IContext context)
		{
			Microflow microflow = microflows.get(name);
			if (microflow == null)
				throw new IllegalArgumentException("No microflow is registered as " + name);
			try
			{
				return (R) microflow.run(context, params);
			}
			catch (CoreException e)
			{
				throw new RuntimeException("Microflow " + name + " failed", e);
			}
		}
	}

	private static final class MendixObject implements IMendixObject
	{
		private final String type;

		private final long id;

		private final Map<String, Object> values;

		private MendixObject(String type, long id, Map<String, Object> values)
		{
			this.type = type;
			this.id = id;
			this.values = values;
		}

		public String getType()
		{
			return type;
		}

		public IMendixIdentifier getId()
		{
			return () -> id;
		}

		public Object getValue(IContext context, String memberName)
		{
			return values.get(memberName);
		}

		public void setValue(IContext context, String memberName, Object value)
		{
			values.put(memberName, value);
		}

		private MendixObject copy()
		{
			return new MendixObject(type, id, new HashMap<String, Object>(values));
		}

		@Override
		public boolean equals(Object obj)
		{
			return obj instanceof MendixObject && ((MendixObject) obj).id == id;
		}

		@Override
		public int hashCode()
		{
			return Long.hashCode(id);
		}
	}

	private static final Pattern QUERY = Pattern.compile("//([\\w.]+)((?:\\[\\w+='[^']*'\\])*)");

	private static final Pattern PREDICATE = Pattern.compile("\\[(\\w+)='([^']*)'\\]");

	private static final Map<Long, MendixObject> stored = new LinkedHashMap<Long, MendixObject>();

	private static final Map<String, Microflow> microflows = new HashMap<String, Microflow>();

	private static long lastId;

	private Core()
	{
	}

	public static IContext createSystemContext()
	{
		return new IContext()
		{
		};
	}

	public static IMendixObject instantiate(IContext context, String entity)
	{
		return new MendixObject(entity, ++lastId, new HashMap<String, Object>());
	}

	public static boolean isSubClassOf(String superEntity, String entity)
	{
		// This stub compares the names only, unlike the Mendix runtime, which also accepts an
		// entity that specializes superEntity.
		return superEntity.equals(entity);
	}

	public static void commit(IContext context, IMendixObject object)
	{
		MendixObject mendixObject = (MendixObject) object;
		stored.put(mendixObject.id, mendixObject.copy());
	}

	public static IMendixObject retrieveId(IContext context, IMendixIdentifier id)
	{
		MendixObject mendixObject = stored.get(id.toLong());
		return mendixObject == null ? null : mendixObject.copy();
	}

	public static List<IMendixObject> retrieveXPathQuery(IContext context, String xpath) throws CoreException
	{
		// This stub reads only //Entity followed by [Attr='value'] equality predicates compared as
		// strings, and throws on anything else, unlike Mendix, which takes full XPath.
		Matcher query = QUERY.matcher(xpath);
		if (!query.matches())
			throw new CoreException("Cannot read the XPath query " + xpath);
		List<IMendixObject> result = new ArrayList<IMendixObject>();
		for (MendixObject mendixObject : stored.values())
		{
			boolean holds = mendixObject.type.equals(query.group(1));
			for (Matcher predicate = PREDICATE.matcher(query.group(2)); holds && predicate.find();)
				holds = predicate.group(2).equals(mendixObject.values.get(predicate.group(1)));
			if (holds)
				result.add(mendixObject.copy());
		}
		return result;
	}

	public static void delete(IContext context, IMendixObject object)
	{
		stored.remove(((MendixObject) object).id);
	}

	/**
	 * Registers a microflow under its qualified name, as the runtime does for the model's
	 * microflows at start.
	 */
	public static void registerMicroflow(String name, Microflow microflow)
	{
		microflows.put(name, microflow);
	}

	public static MicroflowCall microflowCall(String name)
	{
		return new MicroflowCall(name);
	}
}
