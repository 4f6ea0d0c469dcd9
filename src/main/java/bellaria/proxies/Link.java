package bellaria.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed wrapper around one BellaRia.Link object. Attributes are read and written by the
 * MemberNames text, so each name must match the entity's attribute exactly.
 */
public class Link
{
	private final IMendixObject linkMendixObject;

	private final IContext context;

	public static final String entityName = "BellaRia.Link";

	/**
	 * Names of the members of this entity
	 */
	public static enum MemberNames
	{
		SourceID("SourceID"),
		TargetID("TargetID");

		private String metaName;

		MemberNames(String s)
		{
			  metaName = s;
		}

		@Override
		public String toString()
		{
			  return this.metaName;
		}
	}

	/**
	 * Creates a new instance and sets default values.
	 * Does *not* commit the new instance into the database.
	 */
	public Link(IContext context)
	{
		this(context, Core.instantiate(context, "BellaRia.Link"));
	}

	/**
	 * Initializes a new instance for the provided IMendixObject
	 * @param context
	 * @param linkMendixObject the MendixObject to use
	 */
	protected Link(IContext context, IMendixObject linkMendixObject)
	{
		if (linkMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");
		// Objects of BellaRia.Link or of any entity specializing it are accepted. Anything
		// else is rejected before the fields are set.
		if (!Core.isSubClassOf("BellaRia.Link", linkMendixObject.getType()))
			throw new IllegalArgumentException("The given object is not a BellaRia.Link");

		this.linkMendixObject = linkMendixObject;
		this.context = context;
	}
	
	/**
	 * @deprecated Use <code>load(IContext context, IMendixIdentifier identifier)</code> instead.
	 */
	@Deprecated
	public static Link initialize(IContext context, IMendixIdentifier identifier) throws CoreException
	{
		return load(context, identifier);
	}

	/**
	 * Creates a typed proxy for the given MendixObject
	 * @param context
	 * @param linkMendixObject
	 */
	public static Link initialize(IContext context, IMendixObject linkMendixObject)
	{
		return new Link(context, linkMendixObject);
	}

	/**
	 * Loads the object.
	 * @param context
	 * @param identifier
	 * @return
	 * @throws CoreException
	 */
	public static Link load(IContext context, IMendixIdentifier identifier) throws CoreException
	{
		// If the retrieval yields null, the constructor check rejects it with
		// IllegalArgumentException.
		IMendixObject obj = Core.retrieveId(context, identifier);
		return Link.initialize(context, obj);
	}

	/**
	 * Loads the objects by executing the xpath constraint.
	 * The constraint is appended to //BellaRia.Link
	 * @param context
	 * @param xpathConstraint
	 * @return
	 * @throws CoreException
	 */
	public static List<Link> load(IContext context, String xpathConstraint) throws CoreException
	{
		List<Link> result = new ArrayList<Link>();
		// The constraint is appended with no separator, so it must start with a predicate. For
		// example, "[SourceID='a']" yields "//BellaRia.Link[SourceID='a']". An empty string
		// loads every Link.
		for (IMendixObject obj : Core.retrieveXPathQuery(context, "//BellaRia.Link" + xpathConstraint))
			result.add(Link.initialize(context, obj));
		return result;
	}

	/**
	 * Commit the changes made on this proxy object.
	 */
	public final void commit() throws CoreException
	{
		Core.commit(context, getMendixObject());
	}

	/**
	 * Commit the changes made on this proxy object using the specified context.
	 */
	public final void commit(IContext context) throws CoreException
	{
		// Uses the given context, not the one held by the proxy; the parameter shadows the field.
		Core.commit(context, getMendixObject());
	}
	
	/**
	 * Delete the object.
	 */
	public final void delete()
	{
		Core.delete(context, getMendixObject());
	}

	/**
	 * Delete the object using the specified context.
	 */
	public final void delete(IContext context)
	{
		Core.delete(context, getMendixObject());
	}
	/**
	 * @return value of SourceID
	 */
	public final String getSourceID()
	{
		// Uses the context given at construction, which may be null.
		return getSourceID(getContext());
	}

	/**
	 * @param context
	 * @return value of SourceID
	 */
	public final String getSourceID(IContext context)
	{
		// The cast assumes the attribute holds a String; an unset value comes back as null.
		return (String) getMendixObject().getValue(context, MemberNames.SourceID.toString());
	}

	/**
	 * Set value of SourceID
	 * @param sourceid
	 */
	public final void setSourceID(String sourceid)
	{
		setSourceID(getContext(), sourceid);
	}

	/**
	 * Set value of SourceID
	 * @param context
	 * @param sourceid
	 */
	public final void setSourceID(IContext context, String sourceid)
	{
		getMendixObject().setValue(context, MemberNames.SourceID.toString(), sourceid);
	}

	/**
	 * @return value of TargetID
	 */
	public final String getTargetID()
	{
		return getTargetID(getContext());
	}

	/**
	 * @param context
	 * @return value of TargetID
	 */
	public final String getTargetID(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.TargetID.toString());
	}

	/**
	 * Set value of TargetID
	 * @param targetid
	 */
	public final void setTargetID(String targetid)
	{
		setTargetID(getContext(), targetid);
	}

	/**
	 * Set value of TargetID
	 * @param context
	 * @param targetid
	 */
	public final void setTargetID(IContext context, String targetid)
	{
		getMendixObject().setValue(context, MemberNames.TargetID.toString(), targetid);
	}

	/**
	 * @return the IMendixObject instance of this proxy for use in the Core interface.
	 */
	public final IMendixObject getMendixObject()
	{
		return linkMendixObject;
	}

	/**
	 * @return the IContext instance of this proxy, or null if no IContext instance was specified at initialization.
	 */
	public final IContext getContext()
	{
		return context;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		// The classes must match exactly, so a subclass proxy never equals a Link proxy, even
		// around the same object. The stored context plays no part.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final Link that = (Link) obj;
			return getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Taken from the wrapped object only, which keeps it consistent with equals.
		return getMendixObject().hashCode();
	}

	/**
	 * @return String name of this class
	 */
	public static String getType()
	{
		return "BellaRia.Link";
	}

	/**
	 * @return String GUID from this object, format: ID_0000000000
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier
	 */
	@Deprecated
	public String getGUID()
	{
		// The number is not padded: an id of 42 gives "ID_42".
		return "ID_" + getMendixObject().getId().toLong();
	}
}
